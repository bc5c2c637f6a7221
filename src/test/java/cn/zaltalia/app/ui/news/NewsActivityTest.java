/*
 * Drives the news list, detail and web screens under Robolectric against one server that the
 * StubSession class rule starts for the whole class. Each test checks what a screen shows and
 * which screen a tap starts. Every test first waits for App's enumInfo to be set before it opens a
 * screen. The report helper at the end is shared by the detail and web-page tests, and it stores a
 * login token before it taps. The list test also sends two searches back to back and expects the
 * later one's results to be the ones shown.
 */
package cn.zaltalia.app.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.KeyValueStore;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.App;
import cn.zaltalia.app.ui.StubSession;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * A class rule, so every test here talks to the same server: report reads it to get a token,
     * and the web-page test builds its URL from it.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Test
    public void newsOfAClassAreSearchedUnderTheServersHint() throws Exception {
        // Each test in this class starts with this wait, so no screen is opened before App's
        // enumInfo is non-null.
        Steps.waitFor(() -> App.getInstance().enumInfo != null);
        Activity news = Screens.open("cn.zaltalia.app.ui.news.NewsActivity?newsClassID=1", 1500);
        EditText search = news.findViewById(R.id.et_search);
        // The test's name ties this hint to the server's data for class 1, not to a fixed string
        // in the layout.
        assertEquals("数控加工", search.getHint().toString());
        // Steps.await hands back a list of texts once the predicate holds for one of them. The
        // asserts below check that single list, including that an item of another class is absent.
        List<String> texts = Steps.await(news, t -> t.contains("园区二期厂房正式交付"));
        assertTrue(texts.containsAll(List.of("园区二期厂房正式交付", "智能制造公开课第三期报名开启")));
        assertFalse(texts.contains("高新技术企业认定常见问题解答")); // another class
        // The item with a web page must start NewsWebActivity with newsId 301. The item without
        // one, tapped next, must start NewsDetailActivity instead.
        Steps.tap(news.getWindow().getDecorView(), "园区二期厂房正式交付"); // has a web page
        Intent web = Screens.awaitStarted(news.getApplication(), 3000);
        assertEquals(NewsWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(301, web.getIntExtra("newsId", 0));
        Steps.tap(news.getWindow().getDecorView(), "智能制造公开课第三期报名开启"); // has none
        assertEquals(NewsDetailActivity.class.getName(), Screens.awaitStarted(news.getApplication(), 3000).getComponent().getClassName());

        // the search sent while the last one is still loading is the one shown
        search.setText("园区");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.setText("公开课");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait passes only once the first search's item is gone. The asserts then check that
        // the second search's item is the one listed.
        texts = Steps.await(news, t -> !t.contains("园区二期厂房正式交付"));
        assertTrue(texts.contains("智能制造公开课第三期报名开启"));
        assertFalse(texts.contains("园区二期厂房正式交付"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        Steps.waitFor(() -> App.getInstance().enumInfo != null);
        Activity news = Screens.open("cn.zaltalia.app.ui.news.NewsActivity?newsClassID=1", 1500);
        RecyclerView list = news.findViewById(R.id.rv_news);
        Steps.waitFor(() -> list.getAdapter().getItemCount() >= 10); // a page holds ten
        // first is the count after the first page, ten or more. Scrolling to its last index (9 for
        // 10 items) should fetch the next page, so the wait needs the count to grow past first.
        int first = list.getAdapter().getItemCount();
        list.scrollToPosition(first - 1);
        Steps.waitFor(() -> list.getAdapter().getItemCount() > first);
        // Scrolling to the new last item brings it on screen so its text can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Steps.waitForTexts(news, "园区图书角启用"); // the eleventh of the class
    }

    @Test
    public void aDetailShowsTheNewsAndTakesAReport() throws Exception {
        Steps.waitFor(() -> App.getInstance().enumInfo != null);
        Activity detail = Screens.open("cn.zaltalia.app.ui.news.NewsDetailActivity?newsId=303", 1500);
        List<String> texts = Steps.await(detail, t -> t.contains("智能制造公开课第三期报名开启"));
        assertTrue(texts.containsAll(List.of("智能制造公开课第三期报名开启", "来源：园区服务中心·2024-05-04 08:30:00")));
        assertTrue(texts.stream().anyMatch(t -> t.matches("浏览量：\\d+次")));
        report(detail);
    }

    @Test
    public void aWebPageShowsItsTitleAndTakesAReportOfItsNews() throws Exception {
        Steps.waitFor(() -> App.getInstance().enumInfo != null);
        // The URL is built from the running server's address, and the test checks that exactly
        // this string is what the WebView last loaded.
        String url = stub.server().url() + "/Home/NewsDetail?NewsID=301";
        NewsWebActivity page = (NewsWebActivity) Screens.open("cn.zaltalia.app.ui.news.NewsWebActivity?newsId=301&url=" + url, 500);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView renders nothing, so the title callback is fired by hand on the
        // shadow's chrome client; the screen must then show that title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "园区二期厂房正式交付");
        assertTrue(Screens.visibleTexts(page).contains("园区二期厂房正式交付"));
        // Reading the activity's field shows that the newsId=301 query parameter reached it.
        assertEquals(301, page.newsId);
        report(page);
    }

    /**
     * Stores a login token, taps the report button, picks the 广告营销 reason in the dialog, lets the
     * screen run its pending work, then reads the result from the toast.
     */
    private static void report(Activity screen) {
        KeyValueStore.putString("token", stub.server().tokenFor("13800000001")); // reports are made logged in
        Steps.tap(screen.getWindow().getDecorView(), "举报");
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "广告营销");
        Screens.follow(screen, 1000);
        // The toast has a custom view, so its text is read from tv_message inside that view.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("举报成功", message.getText().toString());
    }
}
