/*
 * Checks the app's small helpers one at a time: size, time and duration formatting, save names and
 * ffmpeg command splitting, the analysis list converter, the data-binding mapper's tag checks,
 * soft keyboard toggling and the picker's image engine. The cases that need Android run on
 * Robolectric with a plain Activity as host. The rest are direct calls compared with exact
 * expected strings.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.videoedit.utils.CommandFormatter;
import com.ixrotra.movie143.databinding.FraMainMyBindingImpl;
import com.ixrotra.movie143.entitys.Movie;
import com.ixrotra.movie143.utils.GlideEngine2;
import com.ixrotra.movie143.utils.JokerKeyboardUtil;
import com.ixrotra.movie143.utils.MovieAnalysisConverter;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.kmbz.nnsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Test
    public void sizesAndTimes() {
        // formatSize steps by 1024 and keeps one decimal. 512 bytes gives 0.5KB, and 2621440 is
        // 2.5 × 1048576, so it gives 2.5MB.
        assertEquals("0.5KB", VTBStringUtils.formatSize(512));
        assertEquals("1.0MB", VTBStringUtils.formatSize(1L << 20));
        assertEquals("2.5MB", VTBStringUtils.formatSize(2621440));
        assertEquals("1.0GB", VTBStringUtils.formatSize(1L << 30));
        assertEquals("1.0TB", VTBStringUtils.formatSize(1L << 40));
        // formatTime takes seconds. 3725 is 1 h, 2 min and 5 s. 90000 s gives 25 hours, so the
        // hour field does not wrap at 24.
        assertEquals("00:00:00", VTBStringUtils.formatTime(0));
        assertEquals("01:02:05", VTBStringUtils.formatTime(3725));
        assertEquals("25:00:00", VTBStringUtils.formatTime(90000));
        // Unlike formatSize, formetFileSize keeps two decimals and stays in bytes below 1024, so
        // 1023 gives 1023.00B. Zero prints 0B with no decimals, and 1536 / 1024 = 1.5 gives
        // 1.50KB.
        assertEquals("0B", VTBStringUtils.formetFileSize(0));
        assertEquals("512.00B", VTBStringUtils.formetFileSize(512));
        assertEquals("1023.00B", VTBStringUtils.formetFileSize(1023));
        assertEquals("1.00KB", VTBStringUtils.formetFileSize(1024));
        assertEquals("1.50KB", VTBStringUtils.formetFileSize(1536));
        assertEquals("1.00MB", VTBStringUtils.formetFileSize(1L << 20));
        assertEquals("1.00GB", VTBStringUtils.formetFileSize(1L << 30));
        // getFileDurationStr takes milliseconds and adds an hour field only when there are hours.
        // 65000 ms is 1 min 5 s, and 3723000 ms is 1 h 2 min 3 s.
        assertEquals("01:05", VTBStringUtils.getFileDurationStr(65000));
        assertEquals("01:02:03", VTBStringUtils.getFileDurationStr(3723000));
    }

    @Test
    public void namesAndCommands() {
        // Null and empty names both give an empty result rather than failing. Every space is
        // dropped, inner ones included.
        assertEquals("", VTBStringUtils.getSaveFileName(null));
        assertEquals("", VTBStringUtils.getSaveFileName(""));
        assertEquals("myclip1", VTBStringUtils.getSaveFileName(" my clip 1 "));
        String[] want = {"-i", "in put.mp4", "-c", "copy", "out file.mp4"};
        // Arguments that hold spaces stay single array elements, so only the template's spaces
        // split tokens. The two helpers must agree token for token.
        assertArrayEquals(want, VTBStringUtils.getFFmpegCmd("-i %s -c copy %s", "in put.mp4", "out file.mp4"));
        assertArrayEquals(want, CommandFormatter.formatAndSplit("-i %s -c copy %s", "in put.mp4", "out file.mp4"));
    }

    @Test
    public void movieAnalysisRoundTrip() {
        Movie.MovieAnalysis a = new Movie.MovieAnalysis();
        a.setCt("剧情");
        a.setType("简介");
        // Turns one entry into a string and back, checking that both fields survive with non-ASCII
        // text. A null list must also come back as null.
        List<Movie.MovieAnalysis> back = MovieAnalysisConverter.fromString(MovieAnalysisConverter.fromList(List.of(a)));
        assertEquals(1, back.size());
        assertEquals("剧情", back.get(0).getCt());
        assertEquals("简介", back.get(0).getType());
        assertNull(MovieAnalysisConverter.fromString(MovieAnalysisConverter.fromList(null)));
    }

    @Test
    public void binderMapperChecksTags() {
        // A real activity context is used so the layout inflates with its binding tag.
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = LayoutInflater.from(context).inflate(R.layout.fra_main_my, null);
        // The inflated root carries the tag the mapper accepts, so it yields the generated
        // binding. A layout id the mapper does not know yields null instead.
        assertTrue(mapper.getDataBinder(null, root, R.layout.fra_main_my) instanceof FraMainMyBindingImpl);
        assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
        // A tag naming another layout makes the mapper reject the view with
        // IllegalArgumentException. No tag at all fails with the message checked below.
        root.setTag("layout/fra_main_01_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.fra_main_my));
        root.setTag(null);
        assertEquals("view must have a tag",
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, root, R.layout.fra_main_my)).getMessage());
        // getLayoutId maps a tag string back to its layout id and returns 0 for unknown or null
        // tags. convertBrIdToString gives a name for id 2 and null for id 6.
        assertEquals(R.layout.fra_main_my, mapper.getLayoutId("layout/fra_main_my_0"));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("onClickListener", mapper.convertBrIdToString(2));
        assertNull(mapper.convertBrIdToString(6));
    }

    @Test
    public void keyboardHiddenAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        // Hiding turns off show-on-focus on the field itself. Showing is checked through the
        // shadow input manager's visibility flag.
        JokerKeyboardUtil.hideSoftInput(edit);
        assertFalse(edit.getShowSoftInputOnFocus());
        JokerKeyboardUtil.showSoftInput(edit);
        assertTrue(shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void pickerEngineLoadsOnlyForALiveActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ImageView live = new ImageView(controller.get());
        // Glide sets its custom tag on the target view once it starts a request, so the tag tells
        // whether a load began.
        GlideEngine2.createGlideEngine().loadImage(controller.get(), "file:///none.png", live);
        assertNotNull(live.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        ImageView gone = new ImageView(controller.get());
        // Once the activity has been driven to destroyed, the engine must skip the load and leave
        // the second view untagged.
        controller.pause().stop().destroy();
        GlideEngine2.createGlideEngine().loadImage(controller.get(), "file:///none.png", gone);
        assertNull(gone.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
