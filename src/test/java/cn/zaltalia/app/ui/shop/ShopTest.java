/*
 * Runs the shop page and a product's detail against a server that StubSession shares across the
 * class. The Config qualifier gives a tall screen so that more rows get laid out. shopPage hosts a
 * ShopFragment in a bare AppCompatActivity, and productsLoaded reads that fragment's private
 * loading flag by reflection, because the page drops a new product request while one is in flight.
 * The tests cover the class tabs and a class chosen during a reload, the cart count after adding
 * from the detail, search and coupon display, and collecting, buying and chat from the detail.
 */
package cn.zaltalia.app.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.StubSession;
import cn.zaltalia.app.ui.Steps;

/** The shop page and a product's detail against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    @Rule
    public final TestRule session = Steps.leavesNoSession();

    /** Waits until the page's product request is done: the page drops a new one until then. */
    private static void productsLoaded(AppCompatActivity shop) throws Exception {
        // The first fragment is the ShopFragment, which holds because shopPage adds exactly one.
        ShopFragment page = (ShopFragment) shop.getSupportFragmentManager().getFragments().get(0);
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails the
        // test at this line.
        java.lang.reflect.Field loading = ShopFragment.class.getDeclaredField("loading");
        loading.setAccessible(true);
        Steps.waitFor(() -> {
            try {
                return !loading.getBoolean(page);
            } catch (IllegalAccessException e) {
                // The access failure becomes an AssertionError because the lambda can't throw a
                // checked exception.
                throw new AssertionError(e);
            }
        });
    }

    private static AppCompatActivity shopPage() {
        // setup runs the host through its lifecycle, and commitNow adds the fragment at once, so
        // its views can be found as soon as this method returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        return host;
    }

    @Test
    public void shopPageListsTheProductsOfTheChosenChildClass() throws Exception {
        AppCompatActivity shop = shopPage();
        Steps.waitForTexts(shop, "深沟球轴承6205", "机械配件", "电子元器件", "加工服务", "轴承", "齿轮");
        productsLoaded(shop);
        assertTrue(shop.findViewById(R.id.iv_banner).isShown());   // the new-user ad
        // the first tab (轴承) lists its own products, not the whole shop's the page loaded first
        Steps.waitFor(() -> !Screens.visibleTexts(shop).contains("45号钢直齿轮"));
        // Settling lets the list finish its layout before the visible texts are read again.
        Screens.settle();
        assertTrue(Screens.visibleTexts(shop).contains("深沟球轴承6205") && !Screens.visibleTexts(shop).contains("JST连接器端子"));

        TabLayout tabs = shop.findViewById(R.id.tab_list);
        tabs.getTabAt(1).select();
        Steps.waitForTexts(shop, "45号钢直齿轮");
        Steps.waitFor(() -> !Screens.visibleTexts(shop).contains("深沟球轴承6205"));

        // a class chosen while a reload is in flight: its first tab (连接器) lists its products, not the reload's
        ((EditText) shop.findViewById(R.id.et_search)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ((androidx.recyclerview.widget.RecyclerView) shop.findViewById(R.id.rv_class_list)).findViewHolderForAdapterPosition(1).itemView.performClick(); // 电子元器件, at once
        // A search that starts a reload is fired, and the second class is clicked at once. The
        // listing must end with the products of that class's first tab, with none from the tab
        // shown before.
        Steps.waitForTexts(shop, "JST连接器端子");
        Screens.settle();
        assertTrue(!Screens.visibleTexts(shop).contains("45号钢直齿轮"));
    }

    @Test
    public void productAddedToTheCartShowsInTheShopPageCount() throws Exception {
        Steps.login(stub.server(), "13800000003");
        Activity detail = Screens.open("cn.zaltalia.app.ui.shop.ShopDetailActivity?businessProductID=8011", 300);
        // the first value of each property is preselected and its SKU's price shown
        Steps.waitForTexts(detail, "标准款 单件");
        assertTrue(Screens.visibleTexts(detail).containsAll(java.util.Arrays.asList("深沟球轴承6205", "已售320", "12.50", "满500减50")));

        detail.findViewById(R.id.btn_add).performClick();
        Dialog sku = Screens.shownDialog();
        EditText number = sku.findViewById(R.id.et_number);
        number.setText("");   // a cleared quantity is read as 0, and the stub.server() refuses it
        sku.findViewById(R.id.btn_confirm).performClick();
        // The refusal arrives as a toast and the dialog stays open, so the next confirm is sent
        // from the same dialog.
        Steps.waitFor(() -> Steps.toast().contains("购买数量不能少于1"));
        number.setText("3");
        // nextTap comes before the second confirm, which follows the first closely.
        Steps.nextTap();
        sku.findViewById(R.id.btn_confirm).performClick();
        Steps.waitFor(() -> !sku.isShowing());

        // A fresh shop page reads the cart, and its count must show the 3 just added.
        AppCompatActivity shop = shopPage();
        TextView count = shop.findViewById(R.id.tv_count);
        Steps.waitFor(() -> "3".contentEquals(count.getText()) && count.isShown());
        assertEquals("3", count.getText().toString());
    }

    @Test
    public void searchNarrowsTheListAndAnItemOpensItsDetail() throws Exception {
        AppCompatActivity shop = shopPage();
        Steps.waitForTexts(shop, "深沟球轴承6205");
        // Each search waits until the page has finished loading, because a request sent while one
        // is loading would be dropped.
        productsLoaded(shop);
        EditText search = shop.findViewById(R.id.et_search);
        search.setText("7205");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // Searching 7205 leaves out the 6205 bearing, and searching 6205 then brings it back.
        Steps.waitFor(() -> !Screens.visibleTexts(shop).contains("深沟球轴承6205"));
        productsLoaded(shop);
        search.setText("6205");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Steps.waitForTexts(shop, "深沟球轴承6205");

        Steps.tap(shop.getWindow().getDecorView(), "深沟球轴承6205");
        Activity detail = cn.zaltalia.app.ui.Steps.next();
        Steps.waitForTexts(detail, "深沟球轴承6205", "已售320", "标准款 单件");
        Activity none = Screens.open("cn.zaltalia.app.ui.shop.ShopDetailActivity?businessProductID=8031", 300);   // its business has no coupons
        Steps.waitForTexts(none, "JST连接器端子");
        // The coupon row stays hidden for a product whose business has no coupons.
        org.junit.Assert.assertFalse(none.findViewById(R.id.ll_coupon).isShown());
    }

    @Test
    public void detailCollectsBuysAndOpensTheChat() throws Exception {
        Steps.login(stub.server(), "13800000002");
        Activity detail = Screens.open("/shop/detail?businessProductID=8021", 300);
        Steps.waitForTexts(detail, "45号钢直齿轮");
        android.widget.ImageView collect = detail.findViewById(R.id.iv_collect);
        detail.findViewById(R.id.ll_collect).performClick();
        // Collecting swaps the icon's drawable, and Robolectric's shadow reports which resource
        // the drawable was created from.
        Steps.waitFor(() -> org.robolectric.Shadows.shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_collect_a);
        cn.zaltalia.app.host.Screens.settle();
        // The icon is checked again after settle, so it must still be the collected one once
        // pending work has run.
        assertEquals(R.drawable.icon_collect_a, org.robolectric.Shadows.shadowOf(collect.getDrawable()).getCreatedFromResId());

        // buying goes to the mini program's order page with the chosen SKU and quantity
        Steps.nextTap();
        detail.findViewById(R.id.btn_buy).performClick();
        Screens.shownDialog().findViewById(R.id.btn_confirm).performClick();
        android.content.Intent order = cn.zaltalia.app.ui.Steps.started();
        // appPath is passed as the assert's message so a failure shows it. The path must start at
        // the order confirm page and end with quantity 1 and business 101.
        assertTrue(order.getStringExtra("appPath"), order.getStringExtra("appPath").startsWith("/pages/order/confirm/index?ProductID="));
        assertTrue(order.getStringExtra("appPath").endsWith("&Quantity=1&BusinessID=101"));

        Steps.nextTap();
        detail.findViewById(R.id.ll_service).performClick();
        assertEquals("cn.zaltalia.app.ui.message.CustomP2PChatActivity", cn.zaltalia.app.ui.Steps.started().getComponent().getClassName());
    }
}
