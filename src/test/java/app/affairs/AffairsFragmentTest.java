package app.affairs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.KeyValueStore;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Taps;

@RunWith(RobolectricTestRunner.class)
public class AffairsFragmentTest {

    @Test
    public void groupsOfTheRegionNarrowByTypeAndAGroupOffersItsTasks() throws Exception {
        KeyValueStore.putString("affairsRegion", "{\"name\":\"随州市\",\"regionCode\":\"421300\"}");
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=0", 1000);
        View screen = main.getWindow().getDecorView();
        Taps.tap(screen, "官方");
        assertTrue(Taps.await(main, t -> t.contains("新办纳税人套餐")).containsAll(List.of("随州市", "企业设立登记", "灵活就业人员参保")));

        Taps.tap(screen, "类型");
        Taps.tap(Screens.shownDialog().getWindow().getDecorView(), "法人事项");
        List<String> groups = Taps.await(main, t -> !t.contains("灵活就业人员参保"));
        assertTrue(groups.containsAll(List.of("法人事项", "企业设立登记", "职工参保登记")));
        assertFalse(groups.contains("灵活就业人员参保"));

        Taps.tap(screen, "企业设立登记");
        assertTrue(Taps.await(main, t -> t.contains("有限责任公司设立登记")).contains("个体工商户设立登记"));
    }

    @Test
    public void aTagAndAnotherRegionNarrowTheGroups() throws Exception {
        KeyValueStore.putString("affairsRegion", "{\"name\":\"随州市\",\"regionCode\":\"421300\"}");
        Activity main = Screens.open("cn.zaltalia.app.MainActivity?tab=0", 1000);
        View screen = main.getWindow().getDecorView();
        Taps.tap(screen, "官方");
        Taps.await(main, t -> t.contains("新办纳税人套餐"));

        Taps.tap(screen, "事项");
        Taps.tap(Screens.shownDialog().getWindow().getDecorView(), "营业执照");
        List<String> groups = Taps.await(main, t -> !t.contains("新办纳税人套餐"));
        assertTrue(groups.contains("企业设立登记"));
        assertFalse(groups.contains("新办纳税人套餐"));

        Taps.tap(screen, "随州市");
        Taps.await(main, t -> t.contains("广东省"));
        View regions = Screens.shownDialog().getWindow().getDecorView();
        Taps.tap(regions, "广东省");
        Taps.await(main, t -> t.contains("深圳市"));
        Taps.tap(regions, "深圳市");
        Taps.tap(regions, "确定");
        groups = Taps.await(main, t -> t.contains("深圳市企业设立登记"));
        assertTrue(groups.contains("深圳市企业设立登记"));
        assertFalse(groups.contains("企业设立登记"));
    }
}
