/*
 * Exercises the search screens: the general search by type with its stored history, the detail
 * screen opened by each result type, and the service search by class. The history is read from
 * KeyValueStore under searchHistory as a JSON array of words. The find helper at the end types the
 * words and fires the keyboard's search action on the box, and each test uses it to send a search.
 */
package cn.zaltalia.app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.KeyValueStore;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.circle.CircleDetailActivity;
import cn.zaltalia.app.ui.mp.MpOpenActivity;
import cn.zaltalia.app.ui.news.NewsDetailActivity;
import cn.zaltalia.app.ui.shop.ShopDetailActivity;
import cn.zaltalia.app.ui.user.UserActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesOfOneTypeAreKeptInTheHistoryUntilCleared() throws Exception {
        Activity search = Screens.open("cn.zaltalia.app.ui.search.SearchActivity", 500);
        // Tapping search with an empty box writes nothing, so getString falls back to the "[]"
        // default it was given.
        Steps.tap(search.getWindow().getDecorView(), "搜索");
        assertEquals("[]", KeyValueStore.getString("searchHistory", "[]")); // nothing typed, nothing searched

        // Selects the news type before searching.
        Steps.tap(search.getWindow().getDecorView(), "资讯");
        find(search, "公开课");
        List<String> texts = Steps.await(search, t -> t.contains("智能制造公开课第三期报名开启"));
        assertTrue(texts.contains("智能制造公开课第三期报名开启"));
        assertFalse(texts.contains("园区二期厂房正式交付"));
        Steps.tap(search.findViewById(R.id.rv_search), "智能制造公开课第三期报名开启");
        assertEquals(NewsDetailActivity.class.getName(), Screens.awaitStarted(search.getApplication(), 3000).getComponent().getClassName());
        // a search sent while the last one is still loading shows its own results
        find(search, "公开课");
        // The two searches are sent back to back, and the list must end up with the second
        // search's results only.
        find(search, "园区");
        texts = Steps.await(search, t -> t.contains("园区二期厂房正式交付"));
        assertFalse(texts.contains("智能制造公开课第三期报名开启"));
        // The history keeps each set of words once, newest first: 园区 comes before 公开课 even though
        // 公开课 was searched twice.
        assertEquals("[\"园区\",\"公开课\"]", KeyValueStore.getString("searchHistory", ""));

        search.findViewById(R.id.iv_delete).performClick();
        Screens.idle(500);
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "确定");
        // The default here is "", so reading "[]" shows that clearing wrote an empty array rather
        // than removing the key.
        assertEquals("[]", KeyValueStore.getString("searchHistory", ""));
    }

    @Test
    public void resultsOfEachOtherTypeOpenTheirDetail() throws Exception {
        Activity search = Screens.open("cn.zaltalia.app.ui.search.SearchActivity", 500);
        String[][] cases = { // type, words, result, its screen (a business opens its shop's mini program)
                {"圈子", "园区", "园区食堂本周新增夜宵窗口，营业至23点。", CircleDetailActivity.class.getName()},
                {"用户", "李", "李工", UserActivity.class.getName()},
                {"商品", "轴承", "深沟球轴承6205", ShopDetailActivity.class.getName()},
                {"商家", "精密", "东莞精密钣金制品厂", MpOpenActivity.class.getName()}};
        for (String[] c : cases) {
            Steps.nextTap(); // the type buttons share one listener that ignores a second tap within a second
            Steps.tap(search.getWindow().getDecorView(), c[0]);
            find(search, c[1]);
            // For each case the test waits for the result text, taps it in the result list and
            // checks which screen class was started.
            Steps.waitForTexts(search, c[2]);
            Steps.tap(search.findViewById(R.id.rv_search), c[2]);
            assertEquals(c[3], Screens.awaitStarted(search.getApplication(), 3000).getComponent().getClassName());
        }
    }

    @Test
    public void aServiceClassListsItsServicesAndAChildClassNarrowsThem() throws Exception {
        // parentID=601 opens the service class titled 设备维修. The screen first lists the class, its
        // child classes and all their services.
        Activity services = Screens.open("cn.zaltalia.app.ui.search.ServiceSearchActivity?parentID=601&title=设备维修", 500);
        assertTrue(Steps.await(services, t -> t.contains("注塑机液压系统维修")).containsAll(
                List.of("设备维修", "数控机床维修", "注塑机维修", "数控机床上门检修", "注塑机液压系统维修")));

        // Tapping one child class narrows the services to that child's, so the other child's
        // service drops out while this child's stays.
        Steps.tap(services.findViewById(R.id.rv_c_list), "注塑机维修");
        List<String> texts = Steps.await(services, t -> !t.contains("数控机床上门检修"));
        assertTrue(texts.contains("注塑机液压系统维修"));
        assertFalse(texts.contains("数控机床上门检修"));
    }

    /**
     * Sets the words, then fires IME_ACTION_SEARCH on the box, as the keyboard's search key would.
     */
    private static void find(Activity search, String words) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
