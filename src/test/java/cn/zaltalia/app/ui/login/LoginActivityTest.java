/*
 * Robolectric tests drive the login flows from the login screen to a stored session: SMS code
 * login, a WeChat auth reply that leads to phone binding, the biometric entry's visibility, and
 * the code screen's countdown and number keyboard. Each test starts from a route or class name
 * through Screens.open and follows the screens it starts with next(). It reads the codes the stub
 * server sent through HostApp.server(). The tests share GlobalViewModel's session and
 * KeyValueStore. loggedOut resets both before each test, so no test depends on another's login.
 */
package cn.zaltalia.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import app.util.KeyValueStore;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.components.PhoneInputView;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;
import cn.zaltalia.app.ui.Steps;
import cn.zaltalia.app.ui.phone.PhoneBindActivity;
import cn.zaltalia.app.ui.setting.SettingUserInfoActivity;
import cn.zaltalia.app.ui.verification.VerificationCodeActivity;

import static cn.zaltalia.app.ui.Steps.next;
import static cn.zaltalia.app.ui.Steps.started;
import static cn.zaltalia.app.ui.Steps.toastShown;
import static cn.zaltalia.app.ui.Steps.waitFor;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public final TestRule session = Steps.leavesNoSession();


    /**
     * Runs before every test. Logging out and removing the biometric key means the first screen in
     * biometricLoginIsOfferedOnlyWhenAKeyIsKept sees no key.
     */
    @Before
    public void loggedOut() {
        GlobalViewModel.getInstance().logout();
        KeyValueStore.remove("biometricLoginKey");
    }

    /** Types the code the stub server sent to the mobile into the code screen. */
    private static void enterCode(Activity codeScreen, String mobile) {
        // The cast of R.id.et_code below only makes sense on the code screen, so any other screen
        // fails here first.
        assertTrue(codeScreen instanceof VerificationCodeActivity);
        // The stub server records the code some time after the request, so the test polls until it
        // is non-null rather than typing a null code.
        waitFor(() -> HostApp.server().smsCode(mobile) != null);
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText(HostApp.server().smsCode(mobile));
    }

    @Test
    public void smsLoginReturnsToThePageThatAskedForIt() {
        // A logged-out user opening a guarded page lands on the login page first.
        Activity login = Screens.open("/setting/user/info", 300);
        // The guarded route "/setting/user/info" gives the login screen, not the settings page,
        // while nobody is logged in.
        assertTrue(login instanceof LoginActivity);
        PhoneInputView phone = login.findViewById(R.id.phone);
        View button = login.findViewById(R.id.login);
        phone.setPhone("1380000");
        // "1380000" has 7 digits against the 11 of "13800000002", so the login button stays
        // disabled.
        assertFalse("a wrong number can't ask for a code", button.isEnabled());

        phone.setPhone("13800000002");
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        button.performClick();
        // next() yields the screen the button click started, which enterCode expects to be the
        // code screen.
        Activity code = next();
        enterCode(code, "13800000002");
        toastShown(code, "登录成功");

        // The latest started intent must name the settings page first asked for, and the login
        // screen must be finishing, so login hands back to the page that asked for it.
        Intent back = started();
        assertEquals(SettingUserInfoActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(KeyValueStore.getString("token", "").isEmpty());
        // The user id arrives after the token, so it is polled; mobile 13800000002 maps to user 2
        // in the stub data, as 13800000003 maps to 3 in the last test.
        waitFor(() -> KeyValueStore.getInt("userId", 0) == 2);
        assertEquals("李工", KeyValueStore.getString("username", ""));

        // logging out forgets the token and the user
        GlobalViewModel.getInstance().logout();
        // With "x" as the default, the check fails if the default comes back, so the token must be
        // stored as an empty string.
        assertEquals("", KeyValueStore.getString("token", "x"));
        // With 0 as the default, a removed user id and a stored 0 both pass.
        assertEquals(0, KeyValueStore.getInt("userId", 0));
    }

    @Test
    public void weixinReplyOfAnUnboundAccountBindsAPhone() {
        Activity login = Screens.open("cn.zaltalia.app.ui.login.LoginActivity", 300);
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.iv_wechat).performClick();
        // Only the target package is checked; the WeChat app is not installed, so the test builds
        // its reply by hand below.
        assertEquals("com.tencent.mm", started().getComponent().getPackageName());

        // WeChat's reply to the auth request, delivered to WXEntryActivity as WeChat delivers it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "app_state";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(login, args);
        // This next() consumes the activity that receives the reply; the following next() is the
        // screen that activity starts.
        next();

        Activity bind = next();
        assertTrue(bind instanceof PhoneBindActivity);
        ((PhoneInputView) bind.findViewById(R.id.phone)).setPhone("13800000009");
        bind.findViewById(R.id.btn_action).performClick();
        Activity code = next();
        waitFor(() -> HostApp.server().smsCode("13800000009") != null);
        // The wrong code is the right one plus one, wrapped to six digits: "123456" becomes
        // "123457", "999999" becomes 1000000 % 1000000 = "000000", and %06d keeps leading zeros.
        String wrong = String.format("%06d", (Integer.parseInt(HostApp.server().smsCode("13800000009")) + 1) % 1_000_000);
        ((EditText) code.findViewById(R.id.et_code)).setText(wrong);   // a wrong code first, then the right one
        // Lets the wrong code's check finish before enterCode types the right one over it.
        Screens.settle();
        enterCode(code, "13800000009");
        toastShown(code, "绑定成功");

        assertTrue(bind.isFinishing());
        // The bind screen finishes with PhoneBindActivity.CODE as its result code.
        assertEquals(PhoneBindActivity.CODE, shadowOf(bind).getResultCode());
        assertFalse(KeyValueStore.getString("token", "").isEmpty());
        // userInfo is filled after the token is saved, so the test polls it before reading the
        // mobile.
        waitFor(() -> GlobalViewModel.getInstance().userInfo.getValue() != null);
        assertEquals("13800000009", GlobalViewModel.getInstance().userInfo.getValue().Mobile);
    }

    @Test
    public void biometricLoginIsOfferedOnlyWhenAKeyIsKept() {
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        Activity plain = Screens.open("cn.zaltalia.app.ui.login.LoginActivity", 100);
        // Without a stored key, the biometric layout stays hidden even though the device can
        // authenticate.
        assertEquals(View.GONE, plain.findViewById(R.id.cl_biometric).getVisibility());

        // Any non-empty value under "biometricLoginKey" is enough to show the biometric layout.
        KeyValueStore.putString("biometricLoginKey", "c2VjcmV0");
        Activity biometric = Screens.open("cn.zaltalia.app.ui.login.LoginActivity", 100);
        assertEquals(View.VISIBLE, biometric.findViewById(R.id.cl_biometric).getVisibility());
        // 切换其他方式登录: the sheet offers 密码登录, which leaves the biometric layout
        biometric.findViewById(R.id.tv_biometric_change).performClick();
        // Steps.tap picks the entry by its text, here the password-login choice in the sheet
        // opened by the click above.
        Steps.tap(biometric.getWindow().getDecorView(), "密码登录");
        assertEquals(View.GONE, biometric.findViewById(R.id.cl_biometric).getVisibility());
    }

    /** The code screen: the resend countdown, and the code typed on its own number keyboard into six cells. */
    @Test
    public void codeScreenCountsDownAndTakesTheCodeFromItsKeyboard() {
        Activity login = Screens.open("/login/index", 300);
        ((PhoneInputView) login.findViewById(R.id.phone)).setPhone("13800000003");
        ((CheckBox) login.findViewById(R.id.cb_privacy)).setChecked(true);
        login.findViewById(R.id.login).performClick();
        Activity code = next();
        waitFor(() -> HostApp.server().smsCode("13800000003") != null);
        android.widget.TextView resend = code.findViewById(R.id.tv_re_get);
        // The pattern matches texts such as "重新获取 59s": the prefix, a space, one or more digits
        // and "s". The resend button stays disabled while the countdown runs.
        waitFor(() -> resend.getText().toString().matches("重新获取 \\d+s"));
        assertFalse(resend.isEnabled());

        Screens.idle(400); // the code box takes focus, which shows the number keyboard
        // The number keyboard is a PopupWindow, so it is taken as the application's latest popup
        // rather than found in the activity's views.
        android.widget.PopupWindow keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(keyboard.isShowing());
        cn.zaltalia.app.keyboard.NumberKeyboardView keys = keyboard.getContentView().findViewById(R.id.kv_number);
        for (char digit : "000000".toCharArray()) {
            // Each digit goes through the keyboard's own onKey. Six zeros fill all six cells, and
            // the code is checked without any button press.
            keys.onKey(digit, null);
        }
        androidx.recyclerview.widget.RecyclerView cells = code.findViewById(R.id.rv_code);
        // Six cells, one per digit.
        assertEquals(6, cells.getAdapter().getItemCount());
        waitFor(() -> "验证码错误".equals(Steps.toast()));
        // A failed check keeps the code screen open for another try.
        assertFalse(code.isFinishing());

        // A full code drops the keyboard; a tap on the cells brings it back.
        assertFalse(keyboard.isShowing());
        // click_view lies over the cells, and tapping it reopens the keyboard.
        code.findViewById(R.id.click_view).performClick();
        Screens.idle(400);
        assertTrue(keyboard.isShowing());
        for (int i = 0; i < 6; i++) {
            // Six deletes clear the six zeros, one cell each, before the right code goes in.
            keys.onKey(android.inputmethodservice.Keyboard.KEYCODE_DELETE, null);
        }
        // The right code is typed digit by digit, as the stub server holds it.
        for (char digit : HostApp.server().smsCode("13800000003").toCharArray()) {
            keys.onKey(digit, null);
        }
        toastShown(code, "登录成功");
        waitFor(() -> KeyValueStore.getInt("userId", 0) == 3);
    }
}
