/*
 * Tests the tools tab's editing screens against real ffmpeg output: format conversion, joining,
 * compression and audio extraction. Each test reaches the tab through toolsTab and opens a tool
 * with open, which taps, answers the picker and follows the started screen. Options are set
 * through popup rows, then save confirms and waits for the screen to finish or show a toast.
 * Results are read from the album table and from ffprobe. MakeAndAlbumTest reuses the static
 * helpers, and pick answers whichever picker the last tap opened, so tap must always come before
 * pick.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrotra.movie143.dao.DatabaseManager;
import com.ixrotra.movie143.entitys.AlbumEntity;
import com.ixrotra.movie143.host.VideoStore;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.video.CompressVideo2Activity;
import com.ixrotra.movie143.video.VideoMontage2Activity;
import com.ixrotra.movie143.video.VideoToAudio2Activity;
import com.ixrotra.movie143.video.format.Format2Activity;
import com.kmbz.nnsp.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.viterbi.common.utils.FileUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static MainActivity toolsTab() throws Exception {
        // The picker's double-tap guard outlives the test's clock, which restarts each test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so no instance is passed. Setting it to zero lets the first tap of
        // each test pass the guard.
        last.setLong(null, 0);
        // seededMain waits until the home tab has stored the sample lists, so later database reads
        // find a ready store.
        MainActivity main = Hosts.seededMain();
        // Both storage permissions are granted up front, before any tool is tapped.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(2, false);
        assertTrue(Hosts.idleUntil(() -> main.findViewById(R.id.iv_make) != null));
        return main;
    }

    /** Answers the picker that from opened, as the picker would. */
    static void pick(Activity from, File clip, long size) throws Exception {
        Intent picker = shadowOf(from).getNextStartedActivity();
        // The tap must have started the picker; if anything else started, the test fails here
        // rather than later.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(clip.getPath());
        media.setSize(size);
        // ffprobe reports seconds as text, so 2.04 becomes 2040 ms. An empty answer becomes 0.
        String[] seconds = VideoStore.probe(clip.getPath(), "format=duration");
        media.setDuration(seconds[0].isEmpty() ? 0 : Math.round(Double.parseDouble(seconds[0]) * 1000));
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Calls the result listener from the picker's shared config directly, skipping its screen,
        // so the tool receives the list as if the user had picked it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    }

    /** Clicks a view a second after the last tap, as the picker's double-tap guard expects. */
    static void tap(Activity a, int id) {
        // Idling for a second also runs any tasks the previous step queued on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
    }

    static <T extends Activity> T open(MainActivity main, int tool, Class<T> screen, File clip) throws Exception {
        tap(main, tool);
        pick(main, clip, clip.length());
        return Hosts.follow(main, screen);
    }

    /** Presses save, confirms, and waits until the screen closes with the success toast. */
    static void save(Activity screen, boolean ok) {
        // Resetting first means a toast from an earlier step cannot end the wait early.
        ShadowToast.reset();
        screen.findViewById(R.id.iv_title_right).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A failing save keeps the screen open and shows an error toast, so the wait stops on
        // either outcome, after at most about 20 s.
        Hosts.idleUntil(() -> screen.isFinishing() || ShadowToast.shownToastCount() > 0);
        assertEquals(ok, screen.isFinishing());
        // On success, the latest toast must be the save message.
        if (ok) assertEquals(screen.getString(R.string.vbv_toast_warn_success_save), ShadowToast.getTextOfLatestToast());
    }

    static List<AlbumEntity> album(Activity a) {
        // The tests read index 0 as the latest save; the compression test relies on this after its
        // second save.
        return DatabaseManager.getInstance(a).getAlbumDao().getAll();
    }

    private File clip(String name, int seconds) throws Exception {
        return Hosts.video(tmp.getRoot(), name, seconds, "160x120");
    }

    @Test
    public void formatConversionWritesTheChosenContainerOrShowsTheError() throws Exception {
        MainActivity main = toolsTab();
        Format2Activity format = open(main, R.id.iv_FormatConversion, Format2Activity.class, clip("a.mp4", 2));
        // con_02 opens a popup of choices, and clickOption clicks the row whose text matches.
        format.findViewById(R.id.con_02).performClick();
        clickOption("mkv");
        assertEquals("mkv", ((TextView) format.findViewById(R.id.tv02)).getText().toString());
        save(format, true);
        String out = album(main).get(0).getPath();
        assertTrue(out.endsWith(".mkv"));
        // ffprobe names the Matroska demuxer matroska,webm, which shows the container changed and
        // not just the file extension.
        assertEquals("matroska,webm", VideoStore.probe(out, "format=format_name")[0]);

        File bad = tmp.newFile("bad.mp4");
        // A text file with a video name makes the conversion fail. The error toast names the tool,
        // and the album keeps its single entry.
        Files.writeString(bad.toPath(), "not a video");
        Format2Activity failing = open(main, R.id.iv_FormatConversion, Format2Activity.class, bad);
        save(failing, false);
        assertEquals(String.format(main.getString(R.string.vbv_toast_warn_error_04), "格式转换"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, album(main).size());
    }

    @Test
    public void joinGivesOneClipOfTheSummedLengthTakesTwoToFourOrShowsTheError() throws Exception {
        MainActivity main = toolsTab();
        File a = clip("a.mp4", 2);
        File b = clip("b.mp4", 3);
        // Both clips are registered with the video store before the join screen reads them.
        VideoStore.register(a.getPath());
        VideoStore.register(b.getPath());
        VideoMontage2Activity montage = open(main, R.id.iv_VideoStitching, VideoMontage2Activity.class, a);
        // Saving with a single clip is refused with a toast.
        montage.findViewById(R.id.iv_title_right).performClick();
        assertEquals(montage.getString(R.string.vbv_toast_15), ShadowToast.getTextOfLatestToast());
        // Three more picks of b make four clips in all. A further add is refused with a toast, and
        // no picker starts.
        for (int i = 0; i < 3; i++) {
            tap(montage, R.id.ic_add);
            pick(montage, b, b.length());
        }
        tap(montage, R.id.ic_add);
        assertEquals(montage.getString(R.string.vbv_toast_14), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(montage).getNextStartedActivity());
        save(montage, true);
        String out = album(main).get(0).getPath();
        // The clips add up to 2 + 3 + 3 + 3 = 11 s, with 0.3 s of slack for the joins.
        assertEquals(11.0, Double.parseDouble(VideoStore.probe(out, "format=duration")[0]), 0.3);

        // MPEG-4 video can't be remuxed to MPEG-TS with the H.264 filter, so the join fails.
        File c = new File(tmp.getRoot(), "c.mp4");
        // ffmpeg must exit with 0 here; otherwise the later failure would prove nothing about the
        // join.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-i", a.getPath(), "-c:v", "mpeg4", c.getPath()).start().waitFor());
        VideoStore.register(c.getPath());
        VideoMontage2Activity failing = open(main, R.id.iv_VideoStitching, VideoMontage2Activity.class, a);
        tap(failing, R.id.ic_add);
        pick(failing, c, c.length());
        save(failing, false);
        assertEquals(main.getString(R.string.vbv_toast_09), ShadowToast.getTextOfLatestToast());
        assertEquals(1, album(main).size());
    }

    @Test
    public void compressionShowsTheSourceAndAppliesTheChosenHeightAndRate() throws Exception {
        MainActivity main = toolsTab();
        File a = clip("a.mp4", 2);
        VideoStore.register(a.getPath());
        CompressVideo2Activity compress = open(main, R.id.iv_VideoCompression, CompressVideo2Activity.class, a);
        // The screen shows the source's size in formetFileSize's format and its dimensions as
        // width * height.
        assertEquals(VTBStringUtils.formetFileSize(a.length()), ((TextView) compress.findViewById(R.id.tv_size)).getText().toString());
        assertEquals("160 * 120", ((TextView) compress.findViewById(R.id.tv_ratio)).getText().toString());
        // With the default choice, the output keeps 160 x 120 and lasts 2 s within 0.1 s.
        save(compress, true);
        String out = album(main).get(0).getPath();
        // probe returns values in the order asked for: here width, height and duration of the
        // first video stream.
        String[] v = VideoStore.probe(out, "stream=width,height:format=duration", "-select_streams", "v:0");
        assertEquals("160 120", v[0] + " " + v[1]);
        assertEquals(2.0, Double.parseDouble(v[2]), 0.1);

        File b = Hosts.video(tmp.getRoot(), "b.mp4", 1, "1280x720");
        VideoStore.register(b.getPath());
        CompressVideo2Activity custom = open(main, R.id.iv_VideoCompression, CompressVideo2Activity.class, b);
        // Picking these three options on the 1280 x 720 source gives a 480-line output at 30 fps.
        // 480 × 1280 / 720 is 853.3, and the expected width is 852.
        for (int id : new int[]{R.id.radio04, R.id.radio06, R.id.radio10}) {
            custom.findViewById(id).performClick();
        }
        save(custom, true);
        v = VideoStore.probe(album(main).get(0).getPath(), "stream=width,height,r_frame_rate", "-select_streams", "v:0");
        assertEquals("852 480 30/1", String.join(" ", v));
    }

    @Test
    public void extractionWritesWavAndMp3AtTheChosenRateOrShowsTheError() throws Exception {
        MainActivity main = toolsTab();
        File a = clip("a.mp4", 2);
        VideoToAudio2Activity audio = open(main, R.id.iv_AudioExtraction, VideoToAudio2Activity.class, a);
        audio.findViewById(R.id.con_02).performClick();
        // The first save keeps the default format at 22050 Hz. The second sets 44100 Hz and mp3.
        clickOption("22050");
        save(audio, true);
        audio = open(main, R.id.iv_AudioExtraction, VideoToAudio2Activity.class, a);
        audio.findViewById(R.id.con_02).performClick();
        clickOption("44100");
        audio.findViewById(R.id.con_04).performClick();
        clickOption("mp3");
        save(audio, true);

        File silent = new File(tmp.getRoot(), "silent.mp4");
        // Copies a without its audio stream, so extraction has nothing to take. It fails with a
        // toast that names the tool.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-i", a.getPath(), "-an", "-c", "copy", silent.getPath()).start().waitFor());
        audio = open(main, R.id.iv_AudioExtraction, VideoToAudio2Activity.class, silent);
        save(audio, false);
        assertEquals(String.format(main.getString(R.string.vbv_toast_warn_error_04), "提取音乐"), ShadowToast.getTextOfLatestToast());
        // Only the two successful saves wrote files, so the save folder holds exactly two. The mp3
        // file must be mp3 at 44100 Hz, and the other 16-bit PCM at 22050 Hz.
        File[] saved = new File(FileUtils2.getSaveDir(main, main.getString(R.string.file_name))).listFiles();
        assertEquals(2, saved.length);
        for (File f : saved) {
            String want = f.getName().endsWith(".mp3") ? "mp3 44100" : "pcm_s16le 22050";
            assertEquals(want, String.join(" ", VideoStore.probe(f.getPath(), "stream=codec_name,sample_rate")));
        }
    }

    private static void clickOption(String text) {
        // The latest popup's content has a container as its first child, and that container's
        // children are the option TextViews.
        ViewGroup rows = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        // When no row matches, the test fails with the missing option's text.
        throw new AssertionError("no option " + text);
    }
}
