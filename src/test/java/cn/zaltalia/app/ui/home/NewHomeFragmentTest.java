/*
 * Robolectric tests of the home page on tab 1 (NewHomeFragment) as filled from the server. They
 * cover its service, demand, supply, job and park sections, the entries that open other screens,
 * the header city taken from the device position or left unset after a refused permission, and the
 * scan icon. Scanning runs under ShadowBarcodeView and its Beeper, and the barcode packages are
 * listed as instrumented so that Robolectric can apply those shadows. No test logs in, so actions
 * behind the login gate start LoginActivity.
 */
package cn.zaltalia.app.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.cloud.CloudFactoryActivity;
import cn.zaltalia.app.ui.demand.DemandActivity;
import cn.zaltalia.app.ui.home.circle.CircleActivity;
import cn.zaltalia.app.ui.industrial.ServiceActivity;
import cn.zaltalia.app.ui.login.LoginActivity;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.scan.ScanActivity;
import cn.zaltalia.app.ui.scan.ShadowBarcodeView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBarcodeView.class, ShadowBarcodeView.Beeper.class},
        instrumentedPackages = {"com.journeyapps.barcodescanner", "com.google.zxing.client.android"})
public class NewHomeFragmentTest {

    @Test
    public void tabOneShowsTheNewHomeFilledFromTheServer() throws Exception {
        ARouter.getInstance().build("/home/index").withInt("tab", 1).navigation(); // as the app's screens open a tab
        // The intent that ARouter starts is taken and started, and the activity returned by
        // Screens.follow must hold a NewHomeFragment under the tag "tab1".
        FragmentActivity main = (FragmentActivity) Screens.follow(Screens.start(Screens.awaitStarted(RuntimeEnvironment.getApplication(), 3000)), 1500);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab1") instanceof NewHomeFragment);
        List<String> texts = Steps.await(main, t -> t.contains("注塑机操作工"));
        // service classes of type 1 only, demand ticker, supply ticker, the newest jobs of the whole country
        assertTrue(texts.containsAll(List.of("全国", "设备维修", "检测认证", "承接铝合金CNC加工", "采购专员", "叉车司机", "注塑机操作工")));
        // "物流运输" must not be shown, in line with the type 1 filter above.
        assertFalse(texts.contains("物流运输"));
        // the park strip: a tab per park of the home data, the first park's businesses listed
        TabLayout parks = main.findViewById(R.id.tab_print);
        // Two parks give exactly two tabs, and the first tab is titled with the first park's name.
        assertEquals(2, parks.getTabCount());
        assertEquals("随州高新区智造园", parks.getTabAt(0).getText().toString());
        androidx.recyclerview.widget.RecyclerView parkList = main.findViewById(R.id.rv_print);
        Steps.await(main, t -> parkList.getChildCount() > 0);
        // The list is first awaited to have a child; then it must hold exactly one business,
        // "随州精工机械有限公司".
        assertEquals(1, parkList.getChildCount());
        assertEquals("随州精工机械有限公司", ((TextView) parkList.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        Steps.tap(main.getWindow().getDecorView(), "转闲置"); // posting an idle item needs a login first
        assertEquals(LoginActivity.class.getName(), Screens.awaitStarted(main.getApplication(), 3000).getComponent().getClassName());
    }

    @Test
    public void entriesATickerAndAJobOpenTheirScreensAndNearbyListsTheNearestJobs() throws Exception {
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=1", 500);
        Steps.await(main, t -> t.contains("注塑机操作工"));
        // entries and screens are parallel arrays, so clicking entries[i] must start screens[i].
        // For example, iv_msg at index 4 starts LoginActivity.
        int[] entries = {R.id.iv_circle, R.id.ll_zwl, R.id.ll_zcf, R.id.ll_zcj, R.id.iv_msg};
        Class<?>[] screens = {CircleActivity.class, DemandActivity.class, ServiceActivity.class, CloudFactoryActivity.class,
                LoginActivity.class}; // messages ask a guest to log in first
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Screens.awaitStarted(main.getApplication(), 3000).getComponent().getClassName());
        }
        Steps.tap(main.findViewById(R.id.bvp_text), "月需求50万只，需提供样品。");
        // The demand ticker passes demand 501 as the demandId extra, and the job list passes job
        // 211 as BusinessJobID. A default of 0 would fail both checks.
        assertEquals(501, Screens.awaitStarted(main.getApplication(), 3000).getIntExtra("demandId", 0));
        Steps.tap(main.findViewById(R.id.rv_hire), "叉车司机");
        assertEquals(211, Screens.awaitStarted(main.getApplication(), 3000).getIntExtra("BusinessJobID", 0));

        ((TabLayout) main.findViewById(R.id.tab_hire)).getTabAt(1).select(); // 周边
        // Nearby brings in "钣金折弯师傅" and drops "采购专员".
        List<String> near = Steps.await(main, t -> t.contains("钣金折弯师傅"));
        assertTrue(near.contains("钣金折弯师傅"));
        assertFalse(near.contains("采购专员"));
    }

    /** The page looks the region up once: a granted permission with a last position near 随州 heads it 随州市; a refusal asks for the settings. */
    @Test
    public void theHeaderShowsTheCityOfTheDevicesPositionOrARefusalAsksForTheSettings() throws Exception {
        Steps.deviceInSuizhou();
        try {
            Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=1", 500);
            // After Steps.deviceInSuizhou() the header must read "随州市" as soon as the page opens.
            assertEquals("随州市", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        } finally {
            // The region is reset in finally so that the city found here does not head the page
            // opened in the second half.
            cn.zaltalia.app.GlobalViewModel.getInstance().regionDataInfo = new cn.zaltalia.app.entity.region.RegionDataInfo();
        }

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=1", 500);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The page's last permission request is answered with the same request code and
        // permissions, and with -1 for each, which is PackageManager.PERMISSION_DENIED. The page
        // must then show "获取位置权限" while the header stays "全国".
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        Screens.idle(300);
        assertTrue(Screens.visibleTexts(main).contains("获取位置权限"));
        assertEquals("全国", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void aScannedLinkOpensInTheBrowserAndOtherTextIsShown() {
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=1", 500);
        // An http link must come back as an ACTION_VIEW intent carrying the same text as its data.
        Intent view = scan(main, "http://park.example/a12");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://park.example/a12", view.getDataString());

        // Plain text starts no view intent. It appears instead in the tv_message of the latest
        // toast's custom view.
        assertNull(scan(main, "厂房A12"));
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        assertEquals("厂房A12", message.getText().toString());
    }

    /** Taps the scan icon, lets the scanner read the text and returns the page the home screen opened. */
    private static Intent scan(Activity main, String text) {
        // The text is set on the static field before the click, and it remains there until the
        // next call overwrites it.
        ShadowBarcodeView.text = text;
        main.findViewById(R.id.iv_scan).performClick();
        // The click must start ScanActivity for a result. That same intent builds and sets up the
        // scanner, whose result code and result intent are then handed back to main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup().get();
        Screens.idle(200);
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        Intent next;
        // Started activities are drained until an ACTION_VIEW appears or none is left, so null
        // means the scan opened no view page.
        do {
            next = shadowOf(main).getNextStartedActivity();
        } while (next != null && !Intent.ACTION_VIEW.equals(next.getAction())); // skips the scanner's camera permission request
        return next;
    }
}
