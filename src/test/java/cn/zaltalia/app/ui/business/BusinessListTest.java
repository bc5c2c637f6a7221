/*
 * Opens the business list for two classes against a stub server of its own and checks that each
 * shows only its own factories and, after a tab switch, only its own products.
 */
package cn.zaltalia.app.ui.business;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;
import cn.zaltalia.app.ui.Steps;

/** The business list of a class: its factory tab, then its product tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BusinessListTest {
    /**
     * A class rule, so the stub server starts once for the class and the hosts go back to the
     * run's server afterwards.
     */
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Test
    public void listOpensOnItsFactoriesAndShowsItsProducts() throws Exception {
        Activity list = Screens.open("cn.zaltalia.app.ui.business.BusinessListActivity?businessClassId=701&businessClassName=机械配件", 500);
        Steps.waitForTexts(list, "随州精工机械有限公司");
        // The class name from the route shows on screen, and a factory of class 703 must not
        // appear among class 701's.
        assertTrue(Screens.visibleTexts(list).contains("机械配件"));
        assertFalse(Screens.visibleTexts(list).contains("东莞精密钣金制品厂"));

        TabLayout tabs = list.findViewById(R.id.tab_view);
        // Selecting the tab at index 0 switches the list to the products of class 701; a product
        // from elsewhere must stay absent.
        tabs.getTabAt(0).select();
        Steps.waitForTexts(list, "深沟球轴承6205", "45号钢直齿轮");
        assertFalse(Screens.visibleTexts(list).contains("JST连接器端子"));

        // a second class lists only its own factories
        Activity other = Screens.open("cn.zaltalia.app.ui.business.BusinessListActivity?businessClassId=703&businessClassName=加工服务", 500);
        Steps.waitForTexts(other, "东莞精密钣金制品厂");
        assertFalse(Screens.visibleTexts(other).contains("随州精工机械有限公司"));
    }
}
