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
import cn.zaltalia.app.ui.Taps;
import cn.zaltalia.app.ui.news.NewsDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void searchesOfOneTypeAreKeptInTheHistoryUntilCleared() throws Exception {
        Activity search = Screens.open("cn.zaltalia.app.ui.search.SearchActivity", 500);
        Taps.tap(search.getWindow().getDecorView(), "搜索");
        assertEquals("[]", KeyValueStore.getString("searchHistory", "[]")); // nothing typed, nothing searched

        Taps.tap(search.getWindow().getDecorView(), "资讯");
        find(search, "公开课");
        List<String> texts = Taps.await(search, t -> t.contains("智能制造公开课第三期报名开启"));
        assertTrue(texts.contains("智能制造公开课第三期报名开启"));
        assertFalse(texts.contains("园区二期厂房正式交付"));
        Taps.tap(search.findViewById(R.id.rv_search), "智能制造公开课第三期报名开启");
        assertEquals(NewsDetailActivity.class.getName(), Screens.awaitStarted(search.getApplication(), 3000).getComponent().getClassName());
        find(search, "园区");
        assertEquals("[\"园区\",\"公开课\"]", KeyValueStore.getString("searchHistory", ""));

        search.findViewById(R.id.iv_delete).performClick();
        Screens.idle(500);
        Taps.tap(Screens.shownDialog().getWindow().getDecorView(), "确定");
        assertEquals("[]", KeyValueStore.getString("searchHistory", ""));
    }

    @Test
    public void aServiceClassListsItsServicesAndAChildClassNarrowsThem() throws Exception {
        Activity services = Screens.open("cn.zaltalia.app.ui.search.ServiceSearchActivity?parentID=601&title=设备维修", 500);
        assertTrue(Taps.await(services, t -> t.contains("注塑机液压系统维修")).containsAll(
                List.of("设备维修", "数控机床维修", "注塑机维修", "数控机床上门检修", "注塑机液压系统维修")));

        Taps.tap(services.findViewById(R.id.rv_c_list), "注塑机维修");
        List<String> texts = Taps.await(services, t -> !t.contains("数控机床上门检修"));
        assertTrue(texts.contains("注塑机液压系统维修"));
        assertFalse(texts.contains("数控机床上门检修"));
    }

    private static void find(Activity search, String words) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
