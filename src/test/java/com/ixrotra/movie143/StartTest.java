/*
 * Checks that the launcher starts the main screen and finishes itself. It also checks that main
 * shows four tabs, with fixed labels on the first and last.
 */
package com.ixrotra.movie143;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.ixrotra.movie143.host.DataServer;
import com.ixrotra.movie143.ui.mime.launcher.LauncherActivity;
import com.ixrotra.movie143.ui.mime.main.MainActivity;
import com.kmbz.nnsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMainScreenWithFourTabs() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        MainActivity main;
        // The data server stays open while main is set up, because its home tab loads the sample
        // lists at start.
        try (DataServer server = Hosts.dataServer()) {
            main = Hosts.follow(launcher, MainActivity.class);
        }
        TabLayout tabs = main.findViewById(R.id.tab_main);
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("我的", tabs.getTabAt(3).getText());
        assertEquals(true, launcher.isFinishing());
    }
}
