/*
 * Maps Android layout resource ids and root-view tag strings to the data-binding classes for
 * twenty of this program's layouts. A layout id is first translated through a sparse table into a
 * local number from 1 to 20, which selects a switch case; that case checks the root view's tag
 * before building the matching binding object. Two nested holder classes keep the reverse tables
 * (tag string to layout id, and binding-field index to field name), which getLayoutId and
 * convertBrIdToString read. Layouts not listed here yield null or 0, and collectDependencies
 * returns three further mappers from other modules.
 */
package com.ixrotra.movie143;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kmbz.nnsp.R;
import com.ixrotra.movie143.databinding.ActivityFormat2BindingImpl;
import com.ixrotra.movie143.databinding.ActivityLauncherBindingImpl;
import com.ixrotra.movie143.databinding.ActivityMainBindingImpl;
import com.ixrotra.movie143.databinding.ActivityMoreBindingImpl;
import com.ixrotra.movie143.databinding.ActivityMovieShowBindingImpl;
import com.ixrotra.movie143.databinding.ActivitySearchBindingImpl;
import com.ixrotra.movie143.databinding.ActivityToAudio2BindingImpl;
import com.ixrotra.movie143.databinding.ActivityVideoCompress2BindingImpl;
import com.ixrotra.movie143.databinding.ActivityVideoMontage2BindingImpl;
import com.ixrotra.movie143.databinding.ActivityVideoShowBindingImpl;
import com.ixrotra.movie143.databinding.FraMain01BindingImpl;
import com.ixrotra.movie143.databinding.FraMain02BindingImpl;
import com.ixrotra.movie143.databinding.FraMain03BindingImpl;
import com.ixrotra.movie143.databinding.FraMainMyBindingImpl;
import com.ixrotra.movie143.databinding.FraNewDramaBindingImpl;
import com.ixrotra.movie143.databinding.FraRecommendBindingImpl;
import com.ixrotra.movie143.databinding.FraShortDramaBindingImpl;
import com.ixrotra.movie143.databinding.LayoutTitleBar01BindingImpl;
import com.ixrotra.movie143.databinding.LayoutTitleBarBindingImpl;
import com.ixrotra.movie143.databinding.VideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides a DataBinderMapper hook, and none keeps instance state, so all
 * lookups go through the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * stay free to mean an unknown layout. Each constant here must match one put in the static block
   * and one switch case.
   */
  private static final int LAYOUT_ACTIVITYFORMAT2 = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMORE = 4;

  private static final int LAYOUT_ACTIVITYMOVIESHOW = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYTOAUDIO2 = 7;

  private static final int LAYOUT_ACTIVITYVIDEOCOMPRESS2 = 8;

  private static final int LAYOUT_ACTIVITYVIDEOMONTAGE2 = 9;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 10;

  private static final int LAYOUT_FRAMAIN01 = 11;

  private static final int LAYOUT_FRAMAIN02 = 12;

  private static final int LAYOUT_FRAMAIN03 = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRANEWDRAMA = 15;

  private static final int LAYOUT_FRARECOMMEND = 16;

  private static final int LAYOUT_FRASHORTDRAMA = 17;

  private static final int LAYOUT_LAYOUTTITLEBAR = 18;

  private static final int LAYOUT_LAYOUTTITLEBAR01 = 19;

  private static final int LAYOUT_VIDEOPROGRESS = 20;

  /**
   * Keyed by R.layout id and valued by the local constants above, filled once when the class is
   * initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs an entry here, a new constant, a switch case and a tag entry in
    // InnerLayoutIdLookup; if any one is missing, the layout falls through to null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_format_2, LAYOUT_ACTIVITYFORMAT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_show, LAYOUT_ACTIVITYMOVIESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_to_audio_2, LAYOUT_ACTIVITYTOAUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_compress_2, LAYOUT_ACTIVITYVIDEOCOMPRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_montage_2, LAYOUT_ACTIVITYVIDEOMONTAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_new_drama, LAYOUT_FRANEWDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_recommend, LAYOUT_FRARECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_short_drama, LAYOUT_FRASHORTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar01, LAYOUT_LAYOUTTITLEBAR01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_progress, LAYOUT_VIDEOPROGRESS);
  }

  /**
   * Resolves one inflated root view to its binding. For example, R.layout.activity_main maps to 3,
   * so case LAYOUT_ACTIVITYMAIN checks that the tag equals layout/activity_main_0 and builds
   * ActivityMainBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 here, which skips every check below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the exact string recorded for this layout; otherwise the case throws an
      // IllegalArgumentException that names the received tag.
      final Object tag = view.getTag();
      // A null tag fails before the switch, so for a known layout a view without a tag is always
      // an error, never a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFORMAT2: {
          // Calling equals on the literal lets a non-string tag simply fail the match instead of
          // throwing a ClassCastException.
          if ("layout/activity_format_2_0".equals(tag)) {
            return new ActivityFormat2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_format_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIESHOW: {
          if ("layout/activity_movie_show_0".equals(tag)) {
            return new ActivityMovieShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOAUDIO2: {
          if ("layout/activity_to_audio_2_0".equals(tag)) {
            return new ActivityToAudio2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_to_audio_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCOMPRESS2: {
          if ("layout/activity_video_compress_2_0".equals(tag)) {
            return new ActivityVideoCompress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_compress_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMONTAGE2: {
          if ("layout/activity_video_montage_2_0".equals(tag)) {
            return new ActivityVideoMontage2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_montage_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSHOW: {
          if ("layout/activity_video_show_0".equals(tag)) {
            return new ActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if ("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if ("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if ("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRANEWDRAMA: {
          if ("layout/fra_new_drama_0".equals(tag)) {
            return new FraNewDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_new_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_FRARECOMMEND: {
          if ("layout/fra_recommend_0".equals(tag)) {
            return new FraRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRASHORTDRAMA: {
          if ("layout/fra_short_drama_0".equals(tag)) {
            return new FraShortDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_short_drama is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR01: {
          if ("layout/layout_title_bar01_0".equals(tag)) {
            return new LayoutTitleBar01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar01 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPROGRESS: {
          if ("layout/video_progress_0".equals(tag)) {
            return new VideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once.
   * This method has no per-layout cases, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined, and only when the layout id is known; the other views are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id; for example, layout/fra_recommend_0
   * yields R.layout.fra_recommend. Null and unknown tags both yield 0, the same value used for a
   * missing entry above.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, since HashMap.get returns null for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding field for its numeric index; for example, 5 gives titleStr. An
   * index outside 0 to 5 returns null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. It holds one mapper from the androidx base adapters library
   * and two from other modules of the program, and the initial capacity of 3 matches the three
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested class it is initialized only on first access to sKeys, so this table is
   * built lazily. Index 0 is _all, and the remaining five are in ASCII order, so OnClickListener
   * and onClickListener are separate entries differing only in case.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "titleColor");
      sKeys.put(4, "titleRight");
      sKeys.put(5, "titleStr");
    }
  }

  /**
   * Holds the tag-to-layout table, initialized lazily on first use by getLayoutId. Keys must equal
   * the tag strings checked in getDataBinder, or a tag resolved here would be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_format_2_0", R.layout.activity_format_2);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_movie_show_0", R.layout.activity_movie_show);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_to_audio_2_0", R.layout.activity_to_audio_2);
      sKeys.put("layout/activity_video_compress_2_0", R.layout.activity_video_compress_2);
      sKeys.put("layout/activity_video_montage_2_0", R.layout.activity_video_montage_2);
      sKeys.put("layout/activity_video_show_0", R.layout.activity_video_show);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_new_drama_0", R.layout.fra_new_drama);
      sKeys.put("layout/fra_recommend_0", R.layout.fra_recommend);
      sKeys.put("layout/fra_short_drama_0", R.layout.fra_short_drama);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/layout_title_bar01_0", R.layout.layout_title_bar01);
      sKeys.put("layout/video_progress_0", R.layout.video_progress);
    }
  }
}
