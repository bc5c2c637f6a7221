/*
 * Robolectric tests of the home's official-affairs page. A helper saves a region and opens that
 * page. Each test then taps filters in the dialogs that open and checks which group and task names
 * are visible.
 */
package app.affairs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.util.KeyValueStore;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AffairsFragmentTest {

    /** The home's 官方 page for 随州市, its groups loaded. */
    private static Activity officialPageOfSuizhou() {
        // Saved before MainActivity opens, so the page starts in this region.
        KeyValueStore.putString("affairsRegion", "{\"name\":\"随州市\",\"regionCode\":\"421300\"}");
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=0", 1000);
        Steps.tap(main.getWindow().getDecorView(), "官方");
        // Waits on a group name of the saved region before the tests tap anything.
        Steps.await(main, t -> t.contains("新办纳税人套餐"));
        return main;
    }

    @Test
    public void groupsOfTheRegionNarrowByTypeAndAGroupOffersItsTasks() throws Exception {
        Activity main = officialPageOfSuizhou();
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.visibleTexts(main).containsAll(List.of("随州市", "企业设立登记", "灵活就业人员参保")));
        assertFalse(Screens.visibleTexts(main).contains("深圳市企业设立登记")); // the saved region's groups only

        Steps.tap(screen, "类型");
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "法人事项");
        // After the type filter, the flexible-employment group is expected to vanish while the
        // legal-person groups stay.
        List<String> groups = Steps.await(main, t -> !t.contains("灵活就业人员参保"));
        assertTrue(groups.containsAll(List.of("法人事项", "企业设立登记", "职工参保登记")));
        assertFalse(groups.contains("灵活就业人员参保"));

        Steps.tap(screen, "企业设立登记");
        // Tapping a group lists its tasks, and both company and sole-trader registration must
        // appear.
        assertTrue(Steps.await(main, t -> t.contains("有限责任公司设立登记")).contains("个体工商户设立登记"));
    }

    @Test
    public void aTagAndAnotherRegionNarrowTheGroups() throws Exception {
        Activity main = officialPageOfSuizhou();
        View screen = main.getWindow().getDecorView();

        Steps.tap(screen, "事项");
        Steps.tap(Screens.shownDialog().getWindow().getDecorView(), "营业执照");
        List<String> groups = Steps.await(main, t -> !t.contains("新办纳税人套餐"));
        assertTrue(groups.contains("企业设立登记"));
        assertFalse(groups.contains("新办纳税人套餐"));

        Steps.tap(screen, "随州市");
        Steps.await(main, t -> t.contains("广东省"));
        // The same region dialog stays open from province through city to 确定, so one view serves
        // all three taps.
        View regions = Screens.shownDialog().getWindow().getDecorView();
        Steps.tap(regions, "广东省");
        Steps.await(main, t -> t.contains("深圳市"));
        Steps.tap(regions, "深圳市");
        Steps.tap(regions, "确定");
        // The new region's groups replace the old ones: the Shenzhen-prefixed name shows and the
        // plain one is gone.
        groups = Steps.await(main, t -> t.contains("深圳市企业设立登记"));
        assertTrue(groups.contains("深圳市企业设立登记"));
        assertFalse(groups.contains("企业设立登记"));
    }
}
