/*
 * Robolectric test that walks the cloud factory's bottom navigation against the StubSession
 * server. It checks the factory list, the enquiry list filtered by status tabs, the quote classes
 * that open a web page, and the mine page with its ten status boxes and message icon. The login
 * made near the end is ended by logout() in @After, so it does not carry into other tests that
 * share GlobalViewModel.
 */
package cn.zaltalia.app.ui.cloud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.ui.Steps;

/** The cloud factory's bottom navigation: factories, enquiries by status, market quotes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CloudFactoryTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @org.junit.After
    public void logout() {
        GlobalViewModel.getInstance().logout();
    }

    @Test
    public void bottomNavigationSwitchesBetweenFactoriesEnquiriesAndQuotes() throws Exception {
        Activity factory = Screens.open("cn.zaltalia.app.ui.cloud.CloudFactoryActivity", 500);
        // only cloud factories are listed
        Steps.waitForTexts(factory, "随州精工机械有限公司", "东莞精密钣金制品厂");
        // A company that appears elsewhere in the server's data must not be in the factory list.
        assertFalse(Screens.visibleTexts(factory).contains("深圳智造电子科技有限公司"));

        BottomNavigationView nav = factory.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.cloud_factory_enquiry);
        Steps.waitForTexts(factory, "散热器外壳", "传动轴", "控制面板");
        TabLayout status = factory.findViewById(R.id.tab_view);
        status.getTabAt(3).select();   // 终止报价: InquiryStatus 2
        // The wait for "散热器外壳" to leave comes first, so the assert on "传动轴" runs against the
        // filtered list and not the one shown before the tab changed.
        Steps.waitFor(() -> !Screens.visibleTexts(factory).contains("散热器外壳"));
        assertTrue(Screens.visibleTexts(factory).contains("传动轴"));
        status.getTabAt(1).select();   // 进行中: InquiryStatus 0, none of the three
        Steps.waitFor(() -> !Screens.visibleTexts(factory).contains("传动轴"));
        assertFalse(Screens.visibleTexts(factory).contains("散热器外壳"));

        nav.setSelectedItemId(R.id.cloud_factory_quote);
        Steps.waitForTexts(factory, "CNC加工", "钣金加工", "注塑成型");
        Steps.tap(factory.getWindow().getDecorView(), "钣金加工");
        android.content.Intent quote = cn.zaltalia.app.ui.Steps.started();
        // The quote class must start a WebActivity whose url extra carries the
        // "/Home/Quote?ClassID=" query.
        assertTrue(quote.getComponent().getClassName().endsWith("WebActivity") && quote.getStringExtra("url").contains("/Home/Quote?ClassID="));

        nav.setSelectedItemId(R.id.cloud_factory_mine);
        Steps.waitForTexts(factory, "我的询价", "我的报价");
        // each of the ten boxes is labelled with a status of the enquiries
        String[] statuses = {"进行中", "确认合作", "终止报价", "待支付", "生产中"};
        for (int i = 0; i < 5; i++) {
            for (String row : new String[]{"ll_enquiry", "ll_quote"}) {
                // Ids are looked up by name, from ll_enquiry1 to ll_enquiry5 and from ll_quote1 to
                // ll_quote5. Box i+1 in both rows must show statuses[i] as its first child's text;
                // for example, ll_quote3 reads "终止报价".
                android.view.ViewGroup box = factory.findViewById(factory.getResources().getIdentifier(row + (i + 1), "id", factory.getPackageName()));
                org.junit.Assert.assertEquals(statuses[i], ((android.widget.TextView) box.getChildAt(0)).getText().toString());
            }
        }
        Steps.login(stub.server(), "13800000002");   // messages are behind the login gate
        Steps.nextTap();
        // iv_right is clicked only after the login, and the activity it starts must be
        // MessageActivity.
        factory.findViewById(R.id.iv_right).performClick();
        org.junit.Assert.assertEquals("cn.zaltalia.app.ui.message.MessageActivity", cn.zaltalia.app.ui.Steps.started().getComponent().getClassName());
    }
}
