/*
 * Drives the make tool end to end on a seeded main screen. It taps make, answers the picker with
 * an ffmpeg-made clip, follows to the video editor, trims, saves, hands the result back and checks
 * that the album lists the new file. Results are delivered by hand with receiveResult, because the
 * editor and main are separate Robolectric activities. Other cases cover the picker's size limit,
 * backing out of the editor, and what a tap on an album row starts.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.VideoEditActivity;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movie143.host.VideoStore;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.kmbz.nnsp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MakeAndAlbumTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Make -> picked clip -> the editor. */
    private VideoEditActivity editor(MainActivity main, File clip) throws Exception {
        // tap waits a second first so the picker's double-tap guard lets the click through. pick
        // must come after it, because it reads the picker intent that the tap started.
        ToolsTest.tap(main, R.id.iv_make);
        ToolsTest.pick(main, clip, clip.length());
        return Hosts.follow(main, VideoEditActivity.class);
    }

    /** Hands the editor's result back to main. */
    private void back(MainActivity main, VideoEditActivity editor) {
        // Only a finished editor has a final result code. receiveResult then replays that result
        // into main as Android would.
        assertTrue(editor.isFinishing());
        shadowOf(main).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static RecyclerView album(MainActivity main) {
        return main.findViewById(R.id.recycler_MakeARecord);
    }

    @Test
    public void makeCutsTheClipAndListsIt() throws Exception {
        MainActivity main = ToolsTest.toolsTab();
        File clip = Hosts.video(tmp.getRoot(), "a.mp4", 4, "160x120");
        VideoEditActivity editor = editor(main, clip);
        // The editor gets the clip's path and its length in milliseconds. The length comes from
        // ffprobe inside pick, so 4 s is expected as 4000 within 100 ms.
        assertEquals(clip.getPath(), editor.getIntent().getStringExtra("videoPath"));
        assertEquals(4000, editor.getIntent().getLongExtra("duration", 0), 100);
        ((RangeSlider) editor.findViewById(R.id.range_slider)).setValues(1f, 3f);
        // Setting the slider to 1 s and 3 s updates the range label. The saved cut should then
        // last 3 − 1 = 2 s, within 0.1 s.
        assertEquals("开始 1.0s    结束 3.0s", ((TextView) editor.findViewById(R.id.tv_range)).getText().toString());
        editor.findViewById(R.id.btn_save).performClick();
        // The save finishes the editor only after the looper has run for a while, so the test
        // idles until the editor is finishing.
        Hosts.idleUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        String out = shadowOf(editor).getResultIntent().getStringExtra("videoPath");
        assertEquals(2.0, Double.parseDouble(VideoStore.probe(out, "format=duration")[0]), 0.1);
        back(main, editor);
        TabLayout tabs = main.findViewById(R.id.tab_main);
        // Selects tab 3 and then tab 2, giving each a second of looper time, so the tools page is
        // shown again before its album list is read.
        for (int tab : new int[]{3, 2}) {
            tabs.getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(Hosts.idleUntil(() -> album(main).getChildCount() == 1));
        // Both the database row and the list row point at the editor's output file, and the list
        // row is titled with that file's name.
        assertEquals(out, ToolsTest.album(main).get(0).getPath());
        assertEquals(new File(out).getName(), ((TextView) album(main).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bigClipOpensNothingAndBackStoresNothing() throws Exception {
        MainActivity main = ToolsTest.toolsTab();
        File clip = Hosts.video(tmp.getRoot(), "a.mp4", 3, "160x120");
        ToolsTest.tap(main, R.id.iv_make);
        // The size handed to the picker is 50 MiB plus one byte, whatever the file's real length.
        // The limit check therefore reads the picker's reported size and rejects it with a toast
        // before any screen starts.
        ToolsTest.pick(main, clip, 50 * 1024 * 1024 + 1);
        assertEquals("大小不能超过15MB", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        VideoEditActivity editor = editor(main, clip);
        // Backing out yields RESULT_CANCELED, and passing that result to main must add nothing to
        // the album.
        editor.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        back(main, editor);
        assertEquals(0, ToolsTest.album(main).size());
    }

    @Test
    public void albumTapPlaysTheVideoOrSaysNoPlayer() throws Exception {
        String path = tmp.newFile("cut.mp4").getPath();
        // Puts an empty file straight into the album, so the row appears without any editing.
        VTBStringUtils.insert(RuntimeEnvironment.getApplication(), path);
        MainActivity main = ToolsTest.toolsTab();
        assertTrue(Hosts.idleUntil(() -> album(main).getChildCount() == 1));
        // With no activity able to view video, the tap shows a toast and starts nothing.
        album(main).getChildAt(0).performClick();
        assertEquals("没有找到可用的视频播放器", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(path), "video/*");
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.packageName = "player";
        player.activityInfo.name = "player.Play";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(view, player);
        album(main).getChildAt(0).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("video/*", sent.getType());
        assertEquals(path, sent.getData().toString());
    }
}
