/*
 * Drives the idle-goods screens under Robolectric against one stub server shared by the whole
 * class. The first test logs in and fills the add form: title, content, price and a radio, then
 * the class, trade-type and contact dialogs, each looked up by its fragment tag. It attaches a
 * generated PNG, submits, and then finds the new item on the idle home tab, in my posts, in a
 * keyword search and in its detail, reading its id from my posts' adapter. The second test submits
 * an empty form. The third drives UnusedViewModel's paging directly, with no server-side login.
 */
package cn.zaltalia.app.ui.home.unused;

import static cn.zaltalia.app.ui.Steps.click;
import static cn.zaltalia.app.ui.Steps.toast;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.adapter.IdleAdapter;
import cn.zaltalia.app.R;
import cn.zaltalia.app.components.SelectFileView;
import cn.zaltalia.app.entity.unused.IdleList;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

/** Idle goods against the stub server: post, then find it on the home, in my posts, in search and in its detail. */
@RunWith(RobolectricTestRunner.class)
public class IdleGoodsTest {
    /**
     * A single StubSession serves every test in the class, and each test logs in through
     * stub.server() before it opens a screen that needs a user.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    /**
     * setText runs the field's text watchers as typing would, which is why the character counter
     * checked after the title updates.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null until the fragment manager holds a fragment under the tag; the wait below polls
     * for exactly that.
     */
    private static DialogFragment dialog(FragmentActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void postedItemIsListedSearchedAndOpened() throws Exception {
        Steps.login(stub.server(), "13800000003");
        // Fixes the device's position; the add form fills its address from it, so the address
        // assertion that follows depends on this step.
        Steps.deviceInSuizhou();
        // Cast to FragmentActivity so dialog() can reach its support fragment manager.
        FragmentActivity add = (FragmentActivity) Screens.open("cn.zaltalia.app.ui.home.unused.AddUnusedActivity", 1500);
        assertEquals("湖北省 随州市 曾都区", ((TextView) add.findViewById(R.id.tv_address)).getText().toString());
        type(add, R.id.et_title, "八成新台式电脑");
        // The title has seven characters, so the counter reads 7 of the 50 shown as the limit.
        assertEquals("7/50", ((TextView) add.findViewById(R.id.tv_text_count)).getText().toString());
        type(add, R.id.et_content, "i5处理器，16G内存。");
        type(add, R.id.et_price, "1200");
        // This radio's choice shows in the detail as 可议价, checked near the end.
        click(add.getWindow().getDecorView(), R.id.rb_kyyj);

        // Clicking rl_price_type brings up the dialog tagged IdleClassDialog, the class picker
        // whose result lands in tv_class.
        click(add.getWindow().getDecorView(), R.id.rl_price_type);
        // Waits for the dialog to be added, to have a view, and for its third list rv_list3 to
        // hold items, so the confirm below runs on loaded class lists.
        waitFor(() -> dialog(add, "IdleClassDialog") != null && dialog(add, "IdleClassDialog").getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) dialog(add, "IdleClassDialog").getView().findViewById(R.id.rv_list3)).getAdapter().getItemCount() > 0);
        click(dialog(add, "IdleClassDialog").getView(), R.id.btn_confirm);
        // The chosen class reads as its three levels joined by slashes.
        assertEquals("机械设备/机床/数控车床", ((TextView) add.findViewById(R.id.tv_class)).getText().toString());

        // The trade-type dialog: pick rl_zt, confirm, and the form's type field shows 自提.
        click(add.getWindow().getDecorView(), R.id.rl_pay_type);
        click(dialog(add, "IdleTradeTypeDialog").getView(), R.id.rl_zt);
        click(dialog(add, "IdleTradeTypeDialog").getView(), R.id.btn_confirm);
        assertEquals("自提", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());

        click(add.getWindow().getDecorView(), R.id.rl_contact);
        ((EditText) dialog(add, "IdleContactDialog").getView().findViewById(R.id.et_phone)).setText("13800000003");
        ((EditText) dialog(add, "IdleContactDialog").getView().findViewById(R.id.et_wechat)).setText("wx_wang");
        click(dialog(add, "IdleContactDialog").getView(), R.id.btn_confirm);

        // A real 8×8 PNG in the cache directory, because LocalMedia is built from a file path and
        // the upload needs a picture.
        File picture = new File(add.getCacheDir(), "pc.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(add, picture.getAbsolutePath());
        ((SelectFileView) add.findViewById(R.id.select_file)).setMedias(Collections.singletonList(media));
        click(add.getWindow().getDecorView(), R.id.cv_add);
        // cv_add submits; the screen finishes only on success, and the latest toast is read after
        // that.
        waitFor(add::isFinishing);
        assertEquals("发布成功", toast());

        // Job 1: the idle home lists it first; job 3: my posts; job 5: the search finds it.
        assertTrue(Screens.visibleTexts(Screens.open("cn.zaltalia.app.MainActivity?tab=4", 1500)).contains("八成新台式电脑"));
        Activity mine = Screens.open("cn.zaltalia.app.ui.home.unused.MyUnusedActivity", 1500);
        List<String> mineTexts = Screens.visibleTexts(mine);
        assertTrue(mineTexts.contains("八成新台式电脑"));
        assertTrue(mineTexts.contains("已发布"));
        // Position 0 of my posts' adapter is taken as the new post; its AppIdleID opens the detail
        // below.
        IdleList posted = (IdleList) ((IdleAdapter) ((androidx.recyclerview.widget.RecyclerView) mine.findViewById(R.id.rv_list)).getAdapter()).getCurrentList().get(0);
        // Keeps only the texts containing 台式 and expects exactly one, so the search lists the item
        // once.
        assertEquals(List.of("八成新台式电脑"), Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.home.unused.UnusedSearchActivity?keywords=台式电脑", 1500))
                .stream().filter(t -> t.contains("台式")).collect(java.util.stream.Collectors.toList()));

        // Job 7: its detail, with the price type the radio chose and the region from the device.
        List<String> detail = Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.home.unused.UnusedDetailActivity?appIdleID=" + posted.getAppIdleID(), 1500));
        // Passing the texts as the message shows everything on screen when the check fails.
        assertTrue(detail.toString(), detail.contains("可议价") && detail.contains("1200") && detail.contains("王经理"));
        // The detail joins city and district without the spaces the form's address uses.
        assertTrue(detail.toString(), detail.stream().anyMatch(t -> t.endsWith("随州市曾都区")));
    }

    @Test
    public void missingTitleIsRefused() throws Exception {
        // A different user from the first test, logged in on the same class-wide server.
        Steps.login(stub.server(), "13800000002");
        Steps.deviceInSuizhou();
        Activity add = Screens.open("cn.zaltalia.app.ui.home.unused.AddUnusedActivity", 1500);
        // Submitting an empty form fails on the title first, and the screen stays open.
        click(add.getWindow().getDecorView(), R.id.cv_add);
        assertEquals("请填写标题", toast());
        assertTrue(!add.isFinishing());
    }

    /** The home's paging: page 2 appends to page 1, a page past the end keeps the list and the page. */
    @Test
    public void laterPagesAreAppended() throws Exception {
        FragmentActivity host = (FragmentActivity) Screens.open("cn.zaltalia.app.ui.home.unused.UnusedClassActivity", 500);
        // The model is scoped to the host activity; the test calls it directly instead of going
        // through the screen's views.
        UnusedViewModel model = new ViewModelProvider(host).get(UnusedViewModel.class);
        model.loadIdles();
        // The first load yields ten items.
        waitFor(() -> model.getPageList().getValue() != null && model.getPageList().getValue().size() == 10);
        model.setPage(2);
        model.loadIdles();
        // Page 2 is appended, so the list grows past ten instead of being replaced.
        waitFor(() -> model.getPageList().getValue().size() > 10);
        int all = model.getAllCount();
        // After two pages the list holds every item the server reports.
        assertEquals(all, model.getPageList().getValue().size());
        model.setPage(3);
        model.loadIdles();
        // Asking for page 3 finds nothing, and the model steps its page back to 2, keeping the
        // list unchanged.
        waitFor(() -> model.getPage() == 2);
        assertEquals(all, model.getPageList().getValue().size());
    }
}
