package cn.zaltalia.app.ui.business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;
import stubserver.StubApiServer;

/** The business list of a class: its factory tab, then its product tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BusinessListTest {
    private static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubSession.start();
    }

    @AfterClass
    public static void stopServer() {
        StubSession.stop(server);
    }

    @Test
    public void listOpensOnItsFactoriesAndShowsItsProducts() throws Exception {
        Activity list = Screens.open("cn.zaltalia.app.ui.business.BusinessListActivity?businessClassId=1&businessClassName=机械加工", 500);
        Steps.waitForTexts(list, "随州精工机械有限公司", "东莞精密钣金制品厂");
        assertTrue(Screens.visibleTexts(list).contains("机械加工"));

        TabLayout tabs = list.findViewById(R.id.tab_view);
        tabs.getTabAt(0).select();
        Steps.waitForTexts(list, "深沟球轴承6205", "JST连接器端子");
    }
}
