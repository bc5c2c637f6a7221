/*
 * Robolectric test of MainActivity's fourth tab (tab=3) for a logged-in stub user: profile name
 * and ID, an item on each of the four ViewPager2 pages, and the rows that start the settings,
 * resume, deliveries and order screens. The session rule wraps the test.
 */
package cn.zaltalia.app.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static cn.zaltalia.app.ui.Steps.started;
import static cn.zaltalia.app.ui.Steps.waitForTexts;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.setting.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    @Test
    public void mineTabShowsTheProfileAndListsTheUsersItems() {
        Steps.login(HostApp.server(), "13800000002");
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=3", 500);
        waitForTexts(main, "李工");
        // User 2 shows as ID:100002.
        assertTrue(Screens.visibleTexts(main).contains("ID:100002"));
        waitForTexts(main, "新到一批五轴加工中心，承接精密零件加工，欢迎来询。");

        ViewPager2 pages = main.findViewById(R.id.vp_view);
        // false switches pages without smooth scrolling, so each page's list loads at once.
        pages.setCurrentItem(1, false);
        waitForTexts(main, "求购JST 2.54端子10万只，要求原装，交期一周内。");
        pages.setCurrentItem(2, false);
        waitForTexts(main, "SMT贴片产线调试视频分享。");
        pages.setCurrentItem(3, false);
        waitForTexts(main, "希望圈子能按城市筛选。");

        main.findViewById(R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
        // The other rows: resume, deliveries, and the order mini program.
        main.findViewById(R.id.ll_resume).performClick();
        assertEquals("cn.zaltalia.app.ui.mine.resume.OnlineResumeActivity", started().getComponent().getClassName());
        main.findViewById(R.id.ll_deliver).performClick();
        assertEquals("cn.zaltalia.app.ui.mine.resume.MyDeliverActivity", started().getComponent().getClassName());
        main.findViewById(R.id.ll_order).performClick();
        // The order row is checked by the appId extra of the intent it starts, not by its
        // component.
        assertEquals("__UNI__APPID_ORDER", started().getStringExtra("appId"));
    }
}
