package cn.zaltalia.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.entity.login.LoginInfo;
import stubserver.StubApiServer;

/** Logs in as the login screen does (SMS code, MobileLogin, GlobalViewModel) and waits on the main looper. */
public final class AreaTestSupport {
    private AreaTestSupport() {
    }

    public static LoginInfo login(StubApiServer server, String mobile) throws InterruptedException {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("Mobile", mobile);
        sms.put("SmsType", 9);
        AtomicBoolean sent = new AtomicBoolean();
        AppApiFactory.createDefault().sendVerificationCode(sms).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                sent.set(true);
            }

            @Override
            protected void onError(String msg, int code) {
                sent.set(true);
            }
        });
        waitFor(sent::get);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("Mobile", mobile);
        params.put("SmsCode", server.smsCode(mobile));
        LoginInfo[] info = new LoginInfo[1];
        GlobalViewModel global = GlobalViewModel.getInstance();
        AppApiFactory.createDefault().smsLogin(params).enqueue(new ResponseCallback<LoginInfo>() {
            @Override
            protected void onSuccess(LoginInfo data) {
                global.token.setValue(data.Token);
                global.accid.setValue(data.Accid);
                global.imToken.setValue(data.IMToken);
                global.onLoggedIn();
                info[0] = data;
            }

            @Override
            protected void onError(String msg, int code) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> info[0] != null && global.userInfo.getValue() != null);
        return info[0];
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
