package cn.zaltalia.app.ui.home.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import static cn.zaltalia.app.ui.Steps.waitFor;

import android.app.Activity;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

@RunWith(RobolectricTestRunner.class)
public class CircleListFragmentTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    /**
     * Waits until the selected tab's page lists the posts, read from the top of its list (a page
     * laid out before its posts came keeps its footer in view, with the posts above it).
     */
    private static List<String> waitForPosts(Activity circle, String... posts) {
        ViewPager2 pager = circle.findViewById(R.id.vp_main);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        List<String> page = new ArrayList<>();
        Steps.await(circle, shown -> {
            RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
            RecyclerView list = holder == null ? null : holder.itemView.findViewById(R.id.rv_circle);
            if (list == null) {
                return false;
            }
            list.scrollToPosition(0);
            page.clear();
            page.addAll(Screens.visibleTexts(holder.itemView));
            return page.containsAll(Arrays.asList(posts));
        });
        return page;
    }

    @Test
    public void circleScreenPagesEachChannelsPosts() {
        Steps.login(HostApp.server(), "13800000002");
        Activity circle = Screens.open("cn.zaltalia.app.ui.home.circle.CircleActivity", 500);
        TabLayout tabs = circle.findViewById(R.id.tab_tag_view);
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("最新", tabs.getTabAt(0).getText().toString());
        assertEquals("机械加工", tabs.getTabAt(2).getText().toString());
        waitForPosts(circle, "园区食堂本周新增夜宵窗口，营业至23点。");

        tabs.getTabAt(2).select();
        waitForPosts(circle, "招聘数控车床操作工2名，包吃住，月薪6000-8000。");

        // The channel popup: a channel picked there is the tab shown.
        circle.findViewById(R.id.tv_menu_edit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_tag);
        Screens.idle(300);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Screens.idle(500);
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    /** Long-press and drag, as a finger moves a channel in the popup's grid. */
    private static void drag(RecyclerView grid, android.view.View from, android.view.View to) {
        float x = from.getX() + from.getWidth() / 2f, y = from.getY() + from.getHeight() / 2f;
        // The helper swaps once the dragged cell has passed the target's far edge.
        float tx = to.getX() + to.getWidth() * 0.9f, ty = to.getY() + to.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        Screens.idle(800);
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            Screens.idle(20);
        }
        grid.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, tx, ty, 0));
        Screens.idle(500);
    }

    @Test
    public void channelOrderIsDraggedSavedAndReadBack() throws Exception {
        // Its own server: the order it saves stays out of the other tests' circle screens.
        stubserver.StubApiServer server = StubSession.start();
        try {
            Steps.login(server, "13800000001");
            Activity circle = Screens.open("/circle/index", 500);
            TabLayout tabs = circle.findViewById(R.id.tab_tag_view);
            waitFor(() -> tabs.getTabCount() == 5);
            tabs.getTabAt(3).select();
            waitForPosts(circle, "SMT贴片产线调试视频分享。");
            circle.findViewById(R.id.tv_menu_edit).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            android.view.View edit = popup.getContentView().findViewById(R.id.tv_menu_edit);
            edit.performClick();
            RecyclerView grid = popup.getContentView().findViewById(R.id.rv_tag);
            Screens.idle(300);
            drag(grid, grid.getChildAt(1), grid.getChildAt(2));
            // then 园区生活 from the 5th slot to the 2nd: the ones between move down one, as the grid shows
            drag(grid, grid.findViewHolderForAdapterPosition(4).itemView, grid.findViewHolderForAdapterPosition(1).itemView);
            Steps.nextTap();
            edit.performClick();
            waitFor(() -> "园区生活".contentEquals(tabs.getTabAt(1).getText()));
            // each page follows its channel: 推荐, now where 电子制造 (seen above) stood, lists 推荐's posts
            tabs.getTabAt(3).select();
            assertFalse(waitForPosts(circle, "园区食堂本周新增夜宵窗口，营业至23点。").contains("SMT贴片产线调试视频分享。"));
            Screens.settle();

            TabLayout again = Screens.open("/circle/index", 500).findViewById(R.id.tab_tag_view);
            waitFor(() -> again.getTabCount() == 5);
            String[] saved = {"最新", "园区生活", "机械加工", "推荐", "电子制造"};
            for (int i = 0; i < 5; i++) {
                assertEquals(saved[i], again.getTabAt(i).getText().toString());
            }
        } finally {
            StubSession.stop(server);
        }
    }
}
