package cn.zaltalia.app.ui.home.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import static cn.zaltalia.app.ui.Steps.waitFor;
import static cn.zaltalia.app.ui.Steps.waitForText;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class CircleListFragmentTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    @Test
    public void circleScreenPagesEachChannelsPosts() {
        Steps.login("13800000002");
        Activity circle = Screens.open("cn.zaltalia.app.ui.home.circle.CircleActivity", 500);
        TabLayout tabs = circle.findViewById(R.id.tab_tag_view);
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("机械加工", tabs.getTabAt(2).getText().toString());
        waitForText(circle, "园区食堂本周新增夜宵窗口，营业至23点。");

        tabs.getTabAt(2).select();
        waitForText(circle, "招聘数控车床操作工2名，包吃住，月薪6000-8000。");

        // The channel popup: a channel picked there is the tab shown.
        circle.findViewById(R.id.tv_menu_edit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_tag);
        Screens.idle(300);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Screens.idle(500);
        assertEquals(3, tabs.getSelectedTabPosition());
    }
}
