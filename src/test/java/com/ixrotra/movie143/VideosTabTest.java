/*
 * Covers the videos tab, which lists clips from the external Movies folder. It checks the list's
 * sizes and durations, the permission panel when storage is refused, playing a clip, and deleting,
 * sharing and renaming from a row's popup. Before each test two clips are made in that folder: a
 * at 1 s and 320 x 240, and b at 2 s and 160 x 120. The video store is installed on the folder and
 * the data server opened, and the server is closed afterwards. open builds main with storage
 * granted or denied and waits on tab 1 for the list to settle.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movie143.host.DataServer;
import com.ixrotra.movie143.host.VideoStore;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.ixrotra.movie143.utils.VTBStringUtils;
import com.ixrotra.movie143.video.VideoShowActivity;
import com.kmbz.nnsp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class VideosTabTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private File a;
    private File b;
    private VideoStore store;
    private DataServer server;
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void clips() throws Exception {
        server = Hosts.dataServer();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        a = Hosts.video(dir, "a.mp4", 1, "320x240");
        b = Hosts.video(dir, "b.mp4", 2, "160x120");
        // install attaches the video store to the folder, and the rename tests later read display
        // names from it.
        store = VideoStore.install(dir);
    }

    @After
    public void stop() {
        server.close();
    }

    private void open(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(STORAGE);
        } else {
            shadowOf(app).denyPermissions(STORAGE);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<TabLayout>findViewById(R.id.tab_main).getTabAt(1).select();
        // The grid field is assigned inside the wait, because the list view exists only after the
        // tab page is created. Granted access expects two rows and denied access none.
        Hosts.idleUntil(() -> (grid = main.findViewById(R.id.recycler)) != null
                && grid.getAdapter().getItemCount() == (granted ? 2 : 0));
    }

    private View row(int i) {
        // findViewByPosition returns null until the row is laid out, so the test waits for it.
        Hosts.idleUntil(() -> grid.getLayoutManager().findViewByPosition(i) != null);
        return grid.getLayoutManager().findViewByPosition(i);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedListsTheVideosWithSizeAndDuration() {
        open(true);
        assertEquals(2, grid.getAdapter().getItemCount());
        File[] files = {a, b};
        for (int i = 0; i < 2; i++) {
            // Rows come in the order a, then b. Titles drop .mp4, sizes use formatSize, and the 1
            // s and 2 s lengths show as 00:00:01 and 00:00:02.
            assertEquals(files[i].getName().replace(".mp4", ""), text(row(i), R.id.tv_title));
            assertEquals(VTBStringUtils.formatSize(files[i].length()), text(row(i), R.id.tv_size));
            assertEquals("00:00:0" + (i + 1), text(row(i), R.id.tv_time));
        }
        assertEquals(View.GONE, main.findViewById(R.id.cl_permission).getVisibility());
    }

    @Test
    public void refusedShowsThePanelAndItsTapAsksAgain() {
        open(false);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_permission).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        // Tapping the panel and confirming the dialog issues the permission request.
        main.findViewById(R.id.cl_permission).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(STORAGE);
        // Robolectric does not answer permission requests, so the test grants the permissions and
        // delivers the result itself. 0 is PERMISSION_GRANTED for both.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertTrue(Hosts.idleUntil(() -> grid.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, main.findViewById(R.id.cl_permission).getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void tapOpensThePlayerWithThatPath() {
        open(true);
        // Row 1 is b. The player gets its path as an extra and loads that URL, and its thumbnail
        // drawable is set after some looper time.
        row(1).performClick();
        VideoShowActivity player = Hosts.follow(main, VideoShowActivity.class);
        assertEquals(b.getPath(), player.getIntent().getStringExtra("videoUrl"));
        JZVideoPlayerStandard jz = player.findViewById(R.id.mJC);
        assertEquals(b.getPath(), jz.getCurrentUrl());
        assertTrue(Hosts.idleUntil(() -> jz.thumbImageView.getDrawable() != null));
    }

    private View sheet(int rowIndex) {
        // The more icon opens a popup whose content view holds the delete, share and rename
        // actions.
        row(rowIndex).findViewById(R.id.iv_more).performClick();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    @Test
    public void deleteRemovesTheChosenFileAndRow() {
        open(true);
        sheet(1).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        // Confirming deletes b on disk and leaves a. The list shrinks to one row titled a.
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("a", text(row(0), R.id.tv_title));
    }

    @Test
    public void shareSendsAContentUriOfTheChosenFile() {
        open(true);
        sheet(1).findViewById(R.id.tv_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a FileProvider content URI for b under external storage, not a file path.
        assertEquals(Uri.parse("content://com.kmbz.nnsp.fileProvider/external/Movies/b.mp4"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private void rename(String name) {
        sheet(1).findViewById(R.id.tv_rename).performClick();
        // Rename opens a second popup that holds the name field, and tv_right confirms it.
        View rename = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) rename.findViewById(R.id.et_name)).setText(name);
        rename.findViewById(R.id.tv_right).performClick();
    }

    @Test
    public void renameSetsTheDisplayNameOfTheChosenVideo() {
        open(true);
        // Surrounding spaces are trimmed and the .mp4 extension is kept. Only b's display name
        // changes.
        rename(" trip ");
        assertEquals("trip.mp4", store.displayName(b));
        assertEquals("a.mp4", store.displayName(a));
        assertEquals("文件重命名成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renamingAVideoWhoseFileIsGoneSaysSo() {
        open(true);
        // b is deleted after the list has loaded. Rename then reports the missing file and leaves
        // the stored name as b.mp4.
        assertTrue(b.delete());
        rename("trip");
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("b.mp4", store.displayName(b));
    }
}
