package cn.zaltalia.app.ui.mp;

import static cn.zaltalia.app.ui.Steps.click;
import static cn.zaltalia.app.ui.Steps.tap;
import static cn.zaltalia.app.ui.Steps.toast;
import static cn.zaltalia.app.ui.Steps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.KeyValueStore;
import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.StubSession;
import io.dcloud.feature.sdk.DCUniMPSDK;

/** Opening mini programs: fetch, download, release and open; failures; the package URL setting. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {
    @ClassRule
    public static final StubSession stub = new StubSession();

    /** The app's toast ends itself with a timer on its own view, which only a shown window runs. */
    private static void toastTimesOut() {
        org.robolectric.shadows.ShadowToast.getLatestToast().cancel();
    }

    @Test
    public void notInstalledIsDownloadedReleasedAndOpened() throws Exception {
        Activity open = Screens.open("cn.zaltalia.app.ui.mp.MpOpenActivity?appId=__UNI__XXXXXXX&appPath=/pages/affairs/index", 3000);
        List<String> texts = Screens.visibleTexts(open);
        assertTrue(texts.toString(), texts.containsAll(List.of("小程序 __UNI__XXXXXXX", "页面 pages/affairs/index", "版本 1.0.1")));
        assertTrue(DCUniMPSDK.getInstance().isExistsApp("__UNI__XXXXXXX"));
        assertTrue(App.getInstance().mUniMPCaches.get("__UNI__XXXXXXX").isRuning());
        // the ids the shop's detail and the cloud factory open, from the stub.server() rather than a package URL another test set
        KeyValueStore.remove("mpUrl");
        for (String id : List.of("YOUR_SHOP_UNI_APP_ID", "YOUR_SEARCH_UNI_APP_ID", "YOUR_UNIMP_APP_ID", "__UNI__APP_ID_PLACEHOLDER")) {
            assertTrue(id, Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.mp.MpOpenActivity?appId=" + id, 3000)).contains("小程序 " + id));
        }
    }

    @Test
    public void unknownAppIsReportedAndClosed() throws Exception {
        Activity open = Screens.start(new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                MpOpenActivity.class.getName()).putExtra("appId", "__UNI__NOSUCH"));
        waitFor(() -> "小程序打开失败".equals(toast()));
        toastTimesOut();
        waitFor(open::isFinishing);
    }

    /** /mp/test keeps the package base URL, and the next download takes packages from it. */
    @Test
    public void packageUrlSettingIsUsed() throws Exception {
        Activity test = Screens.open("cn.zaltalia.app.ui.mp.MpTestActivity", 500);
        ((EditText) test.findViewById(R.id.et_url)).setText(stub.server().url() + "/__UNI__XXXXXXX");
        click(test.getWindow().getDecorView(), R.id.btn_modify);
        assertEquals(stub.server().url() + "/__UNI__XXXXXXX", KeyValueStore.getString("mpUrl", ""));
        assertEquals("修改成功", toast());

        assertTrue(Screens.visibleTexts(Screens.open("cn.zaltalia.app.ui.mp.MpOpenActivity?appId=__UNI__XXXXXXX", 3000)).contains("小程序 __UNI__XXXXXXX"));
        // Another app's package is looked for under the same base, where there is none.
        Activity other = Screens.start(new android.content.Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(),
                MpOpenActivity.class.getName()).putExtra("appId", "__UNI__APPID_PROFILE"));
        waitFor(() -> "加载失败".equals(toast()));
        toastTimesOut();
        waitFor(other::isFinishing);
        assertTrue(!DCUniMPSDK.getInstance().isExistsApp("__UNI__APPID_PROFILE"));
    }

    /** A package whose info asks for login: nobody logged in, the login page comes first; then it opens. */
    @Test
    public void forcedLoginComesFirstThenTheInstalledAppOpens() throws Exception {
        cn.zaltalia.app.GlobalViewModel.getInstance().logout();
        Activity login = Screens.open("/mp/open?appId=__UNI__APPID_PROFILE&appPath=/pages/profile/index", 3000);
        assertTrue(login instanceof cn.zaltalia.app.ui.login.LoginActivity);
        assertEquals("/mp/open", login.getIntent().getStringExtra("path"));
        assertEquals("__UNI__APPID_PROFILE", login.getIntent().getBundleExtra("bundle").getString("appId"));

        Steps.login(stub.server(), "13800000002");
        List<String> texts = Screens.visibleTexts(Screens.open("/mp/open?appId=__UNI__APPID_PROFILE&appPath=/pages/profile/index", 3000));
        assertTrue(texts.toString(), texts.containsAll(List.of("小程序 __UNI__APPID_PROFILE", "页面 pages/profile/index")));
        cn.zaltalia.app.GlobalViewModel.getInstance().logout();
    }

    /** The capsule's "···" opens the app's own menu for that mini program. */
    @Test
    public void capsuleOpensTheMenu() throws Exception {
        Activity mp = Screens.open("/mp/open?appId=__UNI__XXXXXXX", 3000);
        tap(mp.getWindow().getDecorView(), "···");
        Activity menu = Screens.follow(Screens.start(Screens.awaitStarted(org.robolectric.RuntimeEnvironment.getApplication(), 5000)), 300);
        assertTrue(menu instanceof MpMenuActionSheetActivity);
        assertEquals("__UNI__XXXXXXX", ((MpMenuActionSheetActivity) menu).appId);
        android.app.Dialog sheet = Screens.shownDialog();
        tap(sheet.getWindow().getDecorView(), "重启小程序");
        // A choice closes the sheet, and the sheet's screen with it.
        assertTrue(!sheet.isShowing() && menu.isFinishing());
    }
}
