/*
 * Tests the city picker and its effect on the shared region. The first test waits for the city
 * list, touches the index bar to show a preview letter, then picks a city, which finishes the
 * screen, sets CityID, and changes the jobs shown on the home tab. The second grants location
 * permissions, enables the network provider and simulates a fix, expecting the current-city label
 * and CityID to follow. After each test the global region is reset so a chosen city does not carry
 * into other tests.
 */
package cn.zaltalia.app.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.region.RegionDataInfo;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {
    private static final String LOCATION = "cn.zaltalia.app.ui.location.LocationActivity";

    @After
    public void wholeCountryAgain() {
        // A fresh RegionDataInfo clears the city either test leaves in the shared singleton.
        GlobalViewModel.getInstance().regionDataInfo = new RegionDataInfo();
    }

    @Test
    public void theChosenCityIsTheRegionTheHomeJobsRead() throws Exception {
        Activity location = Screens.open(LOCATION, 1000);
        // Steps.await returns the screen's texts once the predicate holds; index letters appear
        // among them as headers.
        assertTrue(Steps.await(location, t -> t.contains("武汉市")).containsAll(List.of("D", "东莞市", "S", "深圳市", "随州市", "W", "武汉市")));

        View bar = location.findViewById(R.id.index_bar); // a touch on the index bar's last letter shows it
        // A touch 2 px above the bar's bottom lands on its last letter, W, which the preview shows
        // while the finger is down.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 2, 0));
        assertEquals("W", ((TextView) location.findViewById(R.id.tv_preview)).getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, bar.getHeight() - 2, 0));

        Steps.tap(location.findViewById(R.id.rv_list), "深圳市");
        // Picking a city closes the screen and stores the city's id, 21, in the shared region.
        assertTrue(location.isFinishing());
        assertEquals(21, GlobalViewModel.getInstance().regionDataInfo.CityID);

        // Waits until the job list both shows 电子工程师 and lacks 数控车床操作工, so the asserts below read
        // the list filtered by the new city.
        List<String> home = Steps.await(Screens.open("cn.zaltalia.app.MainActivity?tab=1", 500),
                t -> t.contains("电子工程师") && !t.contains("数控车床操作工"));
        assertTrue(home.containsAll(List.of("深圳市", "电子工程师")));
        assertFalse(home.contains("数控车床操作工"));
    }

    @Test
    public void theDevicesPositionResolvesToItsCity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // With the network provider enabled, the simulated fix below reaches the screen's location
        // listener.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Activity location = Screens.open(LOCATION, 500);

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLongitude(113.4);
        fix.setLatitude(31.7);
        // The test expects a fix at longitude 113.4, latitude 31.7 to resolve to 随州市, with CityID
        // 11.
        shadowOf(manager).simulateLocation(fix);
        TextView city = location.findViewById(R.id.tv_curr);
        // Polls until the label changes, because resolving the city happens after the fix arrives.
        Steps.await(location, t -> city.getText().toString().equals("随州市"));
        assertEquals("随州市", city.getText().toString());
        assertEquals(11, GlobalViewModel.getInstance().regionDataInfo.CityID);
    }
}
