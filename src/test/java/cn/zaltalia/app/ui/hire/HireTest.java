/*
 * Robolectric tests of the job hall and the job detail against the StubSession server, each test
 * logging in a phone number first. 13800000003 is used where personal verification is missing, and
 * 13800000002 where a bounty may be posted. The tests cover search, paging from 10 to 12 items,
 * the nearby and newest tabs, a city picked on the location screen, a job id that does not exist,
 * and a load that fails and is asked for again. Changes to the shared GlobalViewModel region and
 * to the network are undone in finally blocks, so a failing wait cannot leave them in place for
 * later tests.
 */
package cn.zaltalia.app.ui.hire;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;
import cn.zaltalia.app.ui.Steps;

/** The job hall: its list, a search by job name, a job's detail, and the bounty's auth check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HireTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Rule
    public final TestRule session = Steps.leavesNoSession();

    @Test
    public void jobHallSearchesByNameAndOpensAJob() throws Exception {
        Steps.login(stub.server(), "13800000003");
        Activity hall = Screens.open("cn.zaltalia.app.ui.hire.HireActivity", 300);
        Steps.waitForTexts(hall, "数控车床操作工", "质检员", "电子工程师", "钣金折弯师傅");

        EditText search = hall.findViewById(R.id.et_search);
        search.setText("数控");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Steps.waitFor(() -> !Screens.visibleTexts(hall).contains("质检员"));
        Steps.waitForTexts(hall, "数控车床操作工");

        // a user without personal verification is asked to verify before posting a bounty
        hall.findViewById(R.id.btn_add).performClick();
        // Only the presence of a dialog is checked, not its text.
        assertNotNull(Screens.shownDialog());

        Activity job = Screens.open("cn.zaltalia.app.ui.hire.HireDetailActivity?BusinessJobID=202", 300);
        // Job 202 must show its own title, salary, company and requirement, and not another job's
        // title.
        Steps.waitForTexts(job, "质检员", "5000-6500元", "随州精工机械有限公司", "会使用三坐标、卡尺");
        assertFalse(Screens.visibleTexts(job).contains("数控车床操作工"));
    }

    @Test
    public void hallLoadsTheNextPageAndSortsNearbyJobsByDistance() throws Exception {
        Steps.login(stub.server(), "13800000003");
        // Here Screens.open is given the route "/hire/index" instead of a class name.
        Activity hall = Screens.open("/hire/index", 300);
        androidx.recyclerview.widget.RecyclerView list = hall.findViewById(R.id.rv_list);
        // The first page holds 10 jobs. Loading more brings the count to exactly 12.
        Steps.waitFor(() -> list.getAdapter().getItemCount() == 10);
        Screens.settle();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) hall.findViewById(R.id.srl_layout)).autoLoadMore();
        Steps.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // 周边: nearest first, the list starting again from page 1
        Screens.settle();
        ((com.google.android.material.tabs.TabLayout) hall.findViewById(R.id.tab_list)).getTabAt(2).select();
        // After "周边" the count is back to 10, which means page 1 again. "仓库管理员" must come before
        // "电子工程师", and "焊工" must not be listed.
        Steps.waitFor(() -> list.getAdapter().getItemCount() == 10 && Screens.visibleTexts(hall).contains("仓库管理员"));
        java.util.List<String> texts = Screens.visibleTexts(hall);
        org.junit.Assert.assertTrue(texts.indexOf("仓库管理员") < texts.indexOf("电子工程师"));
        assertFalse(texts.contains("焊工"));

        // 最新: newest first
        Screens.settle();
        ((com.google.android.material.tabs.TabLayout) hall.findViewById(R.id.tab_list)).getTabAt(1).select();
        Steps.waitFor(() -> Screens.visibleTexts(hall).contains("采购专员"));
        java.util.List<String> newest = Screens.visibleTexts(hall);
        // Newest first puts "采购专员" above "叉车司机" and leaves "数控车床操作工" out.
        org.junit.Assert.assertTrue(newest.indexOf("采购专员") < newest.indexOf("叉车司机") && !newest.contains("数控车床操作工"));
    }

    @Test
    public void hallShowsTheJobsOfTheCityPicked() throws Exception {
        Steps.login(stub.server(), "13800000003");
        Activity hall = Screens.open("/hire/index", 300);
        Steps.waitForTexts(hall, "质检员", "电子工程师");
        hall.findViewById(R.id.ll_location).performClick();
        // The intent from ll_location is started by hand. After "深圳市" is tapped, only the picker's
        // result code is fed back to the hall, with null data.
        android.content.Intent picker = cn.zaltalia.app.ui.Steps.started();
        Activity location = Screens.start(picker);
        Steps.await(location, t -> t.contains("深圳市"));
        Steps.tap(location.findViewById(R.id.rv_list), "深圳市");
        org.robolectric.Shadows.shadowOf(hall).receiveResult(picker, org.robolectric.Shadows.shadowOf(location).getResultCode(), null);
        try {
            // The wait for "质检员" to leave comes before the check for the Shenzhen jobs, so the old
            // city's list cannot satisfy it.
            Steps.waitFor(() -> !Screens.visibleTexts(hall).contains("质检员"));
            Steps.waitForTexts(hall, "深圳市", "电子工程师", "SMT操作员");
        } finally {
            // The region is reset whatever the outcome, so the picked city does not stay in the
            // shared GlobalViewModel.
            cn.zaltalia.app.GlobalViewModel.getInstance().regionDataInfo = new cn.zaltalia.app.entity.region.RegionDataInfo();
        }
    }

    @Test
    public void verifiedUserPostsABountyAsARecruitPost() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity hall = Screens.open("/hire/index", 300);
        Steps.waitForTexts(hall, "质检员");
        hall.findViewById(R.id.btn_add).performClick();
        android.content.Intent release = cn.zaltalia.app.ui.Steps.started();
        org.junit.Assert.assertEquals("cn.zaltalia.app.ui.release.ReleaseActivity", release.getComponent().getClassName());
        // The type extra must be 4; the default of 0 would mean no type was put at all.
        org.junit.Assert.assertEquals(4, release.getIntExtra("type", 0));
    }

    /** A job that is gone leaves the detail empty, also when its reply comes before the screen is shown. */
    @Test
    public void aJobThatIsGoneOpensAnEmptyDetail() {
        Steps.login(stub.server(), "13800000003");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), HireDetailActivity.class)
                .putExtra("BusinessJobID", 999);
        // The activity is only created at first. Screens.settle then lets the reply for id 999 be
        // handled before start, resume and visible, which covers a reply that comes before the
        // screen is shown.
        org.robolectric.android.controller.ActivityController<HireDetailActivity> detail =
                org.robolectric.Robolectric.buildActivity(HireDetailActivity.class, intent).create();
        Screens.settle();
        detail.start().resume().visible();
        assertFalse(Screens.visibleTexts(detail.get()).contains("质检员"));
        detail.pause().stop().destroy();
    }

    /** A failed load shows the empty list and ends its indicator; the failed page is asked for again. */
    @Test
    public void aFailedLoadIsShownAndItsPageAskedForAgain() throws Exception {
        Steps.login(stub.server(), "13800000003");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
        androidx.recyclerview.widget.RecyclerView list;
        try {
            // With the network down, the first load fails and the empty view must show. pointAppAt
            // then brings the server back, so the refresh can load page 1.
            Steps.networkDown();
            Activity hall = Screens.open("/hire/index", 300);
            Steps.waitFor(() -> hall.findViewById(R.id.empty).isShown());
            stub.server().pointAppAt();
            refresh = hall.findViewById(R.id.srl_layout);
            list = hall.findViewById(R.id.rv_list);
            refresh.autoRefresh();
            Steps.waitFor(() -> list.getAdapter().getItemCount() == 10);
            Screens.settle();
            // The second failure hits load more. Waiting for state None shows that the load-more
            // indicator ended despite the failure.
            Steps.networkDown();
            refresh.autoLoadMore();
            Steps.waitFor(() -> refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        } finally {
            // The server is restored even if a wait throws, so other tests do not run with the
            // network down.
            stub.server().pointAppAt();
        }
        // The page that failed is requested again, so the count rises from 10 to exactly 12.
        refresh.autoLoadMore();
        Steps.waitFor(() -> list.getAdapter().getItemCount() == 12);

        // a next page that comes with no first page held is stored as the list
        HireViewModel model = new HireViewModel();
        // A new HireViewModel set to page 2 holds no list yet, so the 2 jobs of that page must
        // become the whole list.
        model.setPageNumber(2);
        model.loadJobList();
        Steps.waitFor(() -> model.getJobList().getValue() != null && model.getJobList().getValue().size() == 2);
    }
}
