/*
 * Covers the last main tab: a switch whose off state must persist across new main screens, and
 * rows that open the agreement, privacy, feedback and about screens. Each case builds main with
 * the sample data server open, pages to index 3 and waits until the switch exists. assertDocument
 * then checks a document screen's title, its web view's URL and the matching intent extra. It also
 * checks that a bundled asset with the URL's file name exists.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrotra.movie143.common.App;
import com.ixrotra.movie143.host.DataServer;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.kmbz.nnsp.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private static MainActivity mineTab() throws Exception {
        // The server is closed as soon as the page's views exist, so later steps must not depend
        // on it.
        try (DataServer server = Hosts.dataServer()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ViewPager2) main.findViewById(R.id.vp_main)).setCurrentItem(3, false);
            // Passing false to setCurrentItem skips the page animation. The page's views appear
            // only after the looper idles, which is why the test waits for the switch.
            assertTrue(Hosts.idleUntil(() -> main.findViewById(R.id.st_gxh) != null));
            return main;
        }
    }

    @Test
    public void switchTurnedOffStaysOffAndSettingsRowStaysHidden() throws Exception {
        MainActivity main = mineTab();
        CompoundButton gxh = main.findViewById(R.id.st_gxh);
        // The switch starts on. Turning it off hides the settings row at once.
        assertTrue(gxh.isChecked());
        gxh.performClick();
        assertFalse(gxh.isChecked());
        assertEquals(View.GONE, main.findViewById(R.id.ll_yinsi_setting).getVisibility());
        main.finish();
        // A fresh main screen reads the stored state, so the switch is still off and the row still
        // hidden.
        MainActivity again = mineTab();
        assertFalse(((CompoundButton) again.findViewById(R.id.st_gxh)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_yinsi_setting).getVisibility());
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_mine_tiaokuan).performClick();
        UserPrivacyOrAgreementActivity terms = Hosts.follow(main, UserPrivacyOrAgreementActivity.class);
        assertEquals("agreement", terms.getIntent().getStringExtra("type"));
        // The terms screen gets the type extra, and its URL arrives both as an extra and as the
        // web view's loaded page.
        assertDocument(terms, "用户协议", App.termsUrl, terms.getIntent().getStringExtra("app_terms"));

        main.findViewById(R.id.ll_mine_yinsi).performClick();
        UserPrivacyOrAgreementActivity privacy = Hosts.follow(main, UserPrivacyOrAgreementActivity.class);
        assertEquals("privacy", privacy.getIntent().getStringExtra("type"));
        assertEquals(App.channel, privacy.getIntent().getStringExtra("channelType"));
        assertDocument(privacy, "隐私政策", App.privacyUrl, privacy.getIntent().getStringExtra("app_privacy"));

        main.findViewById(R.id.ll_mine_message).performClick();
        Hosts.follow(main, FeedbackActivity.class);
        main.findViewById(R.id.ll_mine_about_us).performClick();
        AboutActivity about = Hosts.follow(main, AboutActivity.class);
        // The about screen's first two text views hold the app name and the version line.
        assertEquals("牛牛视频", text(about, 0));
        assertEquals("版本 1.0", text(about, 1));
    }

    private static LinearLayout page(Activity activity) {
        // The screen's root under the content frame is cast to LinearLayout, with the title first
        // and the web view second.
        return (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(Activity activity, int index) {
        return ((TextView) page(activity).getChildAt(index)).getText().toString();
    }

    private static void assertDocument(Activity doc, String title, String url, String extra) throws Exception {
        assertEquals(url, extra);
        assertEquals(title, text(doc, 0));
        assertEquals(url, shadowOf((WebView) page(doc).getChildAt(1)).getLastLoadedUrl());
        // AssetManager.open throws if no asset is named after the URL's last path segment, so this
        // shows the document ships with the app.
        doc.getAssets().open(url.substring(url.lastIndexOf('/') + 1)).close();
    }
}
