/*
 * Robolectric test of MainActivity opened on tab 0. Its inner tab row starts on position 1, and
 * the search entry starts SearchActivity. After position 0 is chosen, a circle ReloadEvent is
 * posted on the default EventBus and the activity goes through pause, stop, restart, start and
 * resume; the row must then be back on position 1.
 */
package cn.zaltalia.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.zaltalia.app.MainActivity;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.search.SearchActivity;
import event.ReloadEvent;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeOpensOnTheCircleSearchesAndComesBackToTheCircleAfterAPost() {
        Intent tab0 = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tab0).setup();
        Screens.idle(1000);
        // The tab row belongs to the fragment tagged "tab0", so it is reached through the fragment
        // manager and that fragment's view.
        TabLayout tabs = main.get().getSupportFragmentManager().findFragmentByTag("tab0").requireView().findViewById(R.id.tab_view);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue(Screens.visibleTexts(main.get()).containsAll(List.of("商家", "圈子", "官方")));

        main.get().findViewById(R.id.tv_menu_edit).performClick();
        Intent search = Screens.awaitStarted(RuntimeEnvironment.getApplication(), 2000);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        tabs.getTabAt(0).select();
        Steps.waitForTexts(main.get(), "深沟球轴承6205"); // the shop page, filled from the server
        ReloadEvent posted = new ReloadEvent(); // as a circle post sends it
        posted.setModule("circle");
        posted.setType(1);
        EventBus.getDefault().post(posted);
        // The event is posted while position 0 is selected, so only the event and the lifecycle
        // pass can bring the row back to position 1.
        main.pause().stop().restart().start().resume();
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
