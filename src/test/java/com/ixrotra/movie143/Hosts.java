package com.ixrotra.movie143;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixrotra.movie143.host.DataServer;
import com.ixrotra.movie143.ui.mime.main.MainActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: the host's parts and a bounded wait on the main looper. */
public final class Hosts {
    public static final Path DATA = Path.of("src/test/resources/data");

    /** A data server with the sample lists. */
    public static DataServer dataServer() throws Exception {
        return new DataServer(Map.of(DataServer.MOVIES, DATA.resolve("movies.json"),
                DataServer.DRAMAS, DATA.resolve("dramas.json")));
    }

    /** Idles the main looper until done holds (at most about 20 s); returns done's last answer. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Starts the main screen and lets the home tab seed the database from the sample lists. */
    public static MainActivity seededMain() throws Exception {
        try (DataServer server = dataServer()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(() -> server.requests.get() == 2
                    && com.ixrotra.movie143.dao.DatabaseManager.getInstance(main).getShortDramaDao().queryLimit(1).size() == 1);
            return main;
        }
    }

    /** Follows the activity that from started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** A short test video (H.264 and AAC) made with ffmpeg. */
    public static File video(File dir, String name, int seconds, String size) throws Exception {
        File out = new File(dir, name);
        dir.mkdirs();
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=" + size + ":rate=25", "-f", "lavfi", "-i",
                "sine=duration=" + seconds, "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest",
                out.getPath()).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new AssertionError("ffmpeg failed for " + out);
        }
        return out;
    }
}
