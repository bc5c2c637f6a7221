/*
 * Exercises the factory-lease screens against a class-wide stub server. names() reads factory
 * names from the list adapter's data, and popup() measures and lays out the latest popup window's
 * content so tap and click can find views in it. The first test checks the list count, a shortcut
 * that starts the filter screen, tab and keyword narrowing, and a detail. The second sets the
 * shared region, then narrows the filter screen through its popups and resets them.
 */
package cn.zaltalia.app.ui.industrial;

import static cn.zaltalia.app.ui.Steps.click;
import static cn.zaltalia.app.ui.Steps.tap;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.industrial.AppLease;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;

/** Factory leases: the list with its tabs and search, the detail, and the filter popups. */
@RunWith(RobolectricTestRunner.class)
public class LeaseTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    /** The names the list's adapter holds, in order. */
    private static List<String> names(Activity screen) {
        // Reads the adapter's data rather than the screen, so rows scrolled out of view still
        // count; the list holds Objects, so each one is cast to AppLease.
        List<String> out = new ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        for (Object lease : ((app.adapter.FactoryAdapter) list.getAdapter()).getCurrentList()) {
            out.add(((AppLease) lease).getFactoryName());
        }
        return out;
    }

    private static View popup() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lays the content out by hand, exactly 720 wide and at most 1200 high, giving its views
        // sizes and positions before they are clicked.
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    @Test
    public void listTabsSearchAndDetail() throws Exception {
        Activity leases = Screens.open("/industrial/index", 1500);
        assertEquals(5, names(leases).size());
        click(leases.getWindow().getDecorView(), R.id.ll_cfcs);   // the 厂房出售 shortcut
        // Steps.started() returns the intent the click launched; the filter screen itself is not
        // opened here.
        android.content.Intent filter = cn.zaltalia.app.ui.Steps.started();
        assertEquals(ServiceFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The extra defaults to 0 when missing, so reading 2 shows that the shortcut set it.
        assertEquals(2, filter.getIntExtra("type", 0));
        TabLayout tabs = leases.findViewById(R.id.tab_list);
        tabs.getTabAt(2).select();
        // Selecting tab 2 narrows the list to three leases, in the order asserted next.
        waitFor(() -> names(leases).size() == 3);
        assertEquals(List.of("宝安物流仓库", "曾都区独栋厂房出售", "曾都区冷链库房出售"), names(leases));
        EditText search = leases.findViewById(R.id.et_search);
        search.setText("冷链");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only the lease whose name contains 冷链 matches the search.
        waitFor(() -> names(leases).size() == 1);

        List<String> detail = Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.industrial.ServiceDetailActivity?AppLeaseID=1205", 1500));
        assertTrue(detail.toString(), detail.containsAll(List.of("曾都区冷链库房出售", "4000㎡", "出售", "一次性", "3500000元", "1/1")));
    }

    @Test
    public void filterPopupsNarrowAndReset() throws Exception {
        // Sets the shared region singleton before the screen opens; the filter screen lists these
        // three leases for that province and city.
        GlobalViewModel.getInstance().regionDataInfo.ProvinceID = 1;
        GlobalViewModel.getInstance().regionDataInfo.CityID = 11;
        Activity filter = Screens.open("cn.zaltalia.app.ui.industrial.ServiceFilterActivity?type=2", 1500);
        assertEquals(List.of("宝安物流仓库", "曾都区独栋厂房出售", "曾都区冷链库房出售"), names(filter));

        click(filter.getWindow().getDecorView(), R.id.ll_jg);
        // This range leaves only one lease; cv_look applies the choice, and cv_reset followed by
        // cv_look brings back all three.
        tap(popup(), "100万-200万元");
        click(popup(), R.id.cv_look);
        waitFor(() -> names(filter).size() == 1);
        assertEquals(List.of("曾都区独栋厂房出售"), names(filter));
        click(filter.getWindow().getDecorView(), R.id.ll_jg);
        click(popup(), R.id.cv_reset);
        click(popup(), R.id.cv_look);
        waitFor(() -> names(filter).size() == 3);

        click(filter.getWindow().getDecorView(), R.id.ll_mj);
        tap(popup(), "3000㎡-5000㎡");
        click(popup(), R.id.cv_look);
        waitFor(() -> names(filter).size() == 2);
        assertEquals(List.of("宝安物流仓库", "曾都区冷链库房出售"), names(filter));
        click(filter.getWindow().getDecorView(), R.id.ll_mj);
        click(popup(), R.id.cv_reset);
        click(popup(), R.id.cv_look);
        waitFor(() -> names(filter).size() == 3);

        click(filter.getWindow().getDecorView(), R.id.ll_qy);
        // This popup applies the choice on tap, with no cv_look needed.
        tap(popup(), "北郊街道");
        waitFor(() -> names(filter).size() == 1);
        assertEquals(List.of("曾都区冷链库房出售"), names(filter));

        click(filter.getWindow().getDecorView(), R.id.ll_lx);
        tap(popup(), "标准仓库");
        // No lease has this type, so the list ends up empty.
        waitFor(() -> names(filter).isEmpty());
    }
}
