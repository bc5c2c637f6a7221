/*
 * Checks where the app starts: the launcher stays on the splash screen showing its signature
 * alert, and the main screen opens on the first of its five tabs, follows a tap on the bar and
 * honours a tab named in its route.
 */
package cn.zaltalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStopsAtTheSignatureAlert() {
        Activity splash = Screens.launch(1500);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(Screens.visibleTexts(splash).toString(), Screens.visibleTexts(splash).contains("签名异常，请在正规渠道下载APP"));
    }

    @Test
    public void mainScreenShowsItsTabsAndOpensAtTheGivenOne() {
        MainActivity main = (MainActivity) Screens.open("cn.zaltalia.app.MainActivity", 100);
        BottomNavigationView nav = main.findViewById(R.id.main_nav);
        assertEquals(5, nav.getMenu().size());
        assertEquals(0, main.getCurrentTab());
        // Taps the bar's own item view for menu index 3, as a finger would, and expects the
        // current tab to follow.
        nav.findViewById(nav.getMenu().getItem(3).getItemId()).performClick(); // a tap on the bar switches the tab
        assertEquals(3, main.getCurrentTab());

        main = (MainActivity) Screens.open("/home/index?tab=2", 100); // as a deep link names the tab
        assertEquals(2, main.getCurrentTab());
    }
}
