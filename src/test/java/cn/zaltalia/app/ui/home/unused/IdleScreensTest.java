package cn.zaltalia.app.ui.home.unused;

import static cn.zaltalia.app.ui.Steps.click;
import static cn.zaltalia.app.ui.Steps.tap;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.api.AppApiFactory;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.unused.IdleList;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;

/** Trade-group codes, the class browser's cells and the detail's collect and "I want". */
@RunWith(RobolectricTestRunner.class)
public class IdleScreensTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Test
    public void crowdCodesPageAndSave() throws Exception {
        Activity crowd = Screens.open("cn.zaltalia.app.ui.home.unused.UnusedCrowdActivity?appServiceType=5", 1500);
        TextView title = crowd.findViewById(R.id.tv_title);
        // The title shows the current code's number over the total.
        assertEquals("闲置交易群(1/2)", title.getText().toString());
        click(crowd.getWindow().getDecorView(), R.id.cv_next);
        assertEquals("闲置交易群(2/2)", title.getText().toString());
        // A second next on the last code leaves the title at 2/2, so paging stops at the end
        // instead of wrapping.
        click(crowd.getWindow().getDecorView(), R.id.cv_next);
        assertEquals("闲置交易群(2/2)", title.getText().toString());

        // Granted before the long press so the save can write without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        crowd.findViewById(R.id.cl_content).performLongClick();
        tap(crowd.getWindow().getDecorView(), "确定");
        // The save writes qy_wechat.png into the app's pictures directory, and a non-empty file
        // shows it worked.
        assertTrue(new File(crowd.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qy_wechat.png").length() > 0);
    }

    /** A level-three cell sends its class id to the search, which lists that class's items. */
    @Test
    public void classCellSearchesItsClass() throws Exception {
        List<String> classes = Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.home.unused.UnusedClassActivity", 1500));
        // The browser shows names from all three levels at once.
        assertTrue(classes.toString(), classes.containsAll(List.of("机械设备", "办公用品", "机床", "数控车床", "螺杆式")));
        // A class id with empty keywords lists only that class's items, so the 数控车床 item from
        // another class is absent.
        List<String> found = Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.home.unused.UnusedSearchActivity?productClassID=1121&keywords=", 1500));
        assertTrue(found.toString(), found.contains("螺杆式空压机15kW") && found.contains("储气罐1立方") && !found.contains("九成新数控车床CK6140"));
    }

    @Test
    public void homeItemOpensItsDetailAndTheSearchListsTheKeywords() throws Exception {
        Activity home = Screens.open("cn.zaltalia.app.MainActivity?tab=4", 1500);
        // the banner shows the stub.server()'s ad picture, not the placeholder
        androidx.recyclerview.widget.RecyclerView ads = (androidx.recyclerview.widget.RecyclerView)
                ((com.youth.banner.Banner) home.findViewById(R.id.main_banner)).getViewPager2().getChildAt(0);
        // The banner's ViewPager2 holds an inner RecyclerView as its first child; the wait lasts
        // until its first page's ImageView has a BitmapDrawable.
        waitFor(() -> ads.getChildCount() > 0 && ((android.widget.ImageView) ads.getChildAt(0)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        tap(home.getWindow().getDecorView(), "螺杆式空压机15kW");
        // Steps.next() returns the activity the tap started, which is then polled for the item's
        // description.
        cn.zaltalia.app.ui.Steps.waitForTexts(cn.zaltalia.app.ui.Steps.next(), "运行8000小时，定期保养。");

        // The home's fragment tagged tab4 holds the search field; requireView throws if that
        // fragment has no view yet.
        android.widget.EditText search = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("tab4").requireView().findViewById(R.id.et_search);
        search.setText("空压机");
        // Acts as the keyboard's search key, which starts the search screen picked up by
        // Steps.next().
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Activity found = cn.zaltalia.app.ui.Steps.next();
        cn.zaltalia.app.ui.Steps.waitForTexts(found, "螺杆式空压机15kW");
        assertTrue(!Screens.visibleTexts(found).contains("二手叉车3吨"));
    }

    @Test
    public void detailCollectsAndWants() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity detail = Screens.open("cn.zaltalia.app.ui.home.unused.UnusedDetailActivity?appIdleID=402", 1500);
        click(detail.getWindow().getDecorView(), R.id.ll_collect);
        // idle(402) asks the server again on every poll, so the wait ends once the server reports
        // the item as collected.
        waitFor(() -> idle(402).getIsCollect());
        TextView want = detail.findViewById(R.id.tv_want);
        // Opaque white is the want label's color before the tap; any other color means the tap
        // registered.
        assertEquals(0xFFFFFFFF, want.getCurrentTextColor());
        click(detail.getWindow().getDecorView(), R.id.ll_want);
        waitFor(() -> want.getCurrentTextColor() != 0xFFFFFFFF);
        assertTrue(idle(402).getIsIWant());
        // Sharing hands a mini-program card to WeChat, which isn't installed here: nothing opens.
        click(detail.getWindow().getDecorView(), R.id.ll_share);
    }

    /**
     * Reads the item straight from the API, blocking until the first response arrives; the
     * one-entry map is copied into a mutable HashMap.
     */
    private static IdleList idle(int id) {
        return AppApiFactory.createDefault().getIdleInfo(new java.util.HashMap<>(java.util.Map.of("AppIdleID", id))).blockingFirst().getData();
    }
}
