package cn.zaltalia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.util.KeyValueStore;
import cn.zaltalia.app.entity.login.LoginInfo;
import stubserver.StubApiServer;

/**
 * Login as LoginActivity does it: the SMS code the server issued, the app's MobileLogin call, then
 * the token into GlobalViewModel and onLoggedIn(); the token and user end up where they are read.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRoundTripTest {
    private static final String MOBILE = "13800000002";
    private static StubApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubApiServer.start(0);
        server.pointAppAt();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void smsLoginKeepsTokenAndUser() throws Exception {
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("Mobile", MOBILE);
        sms.put("SmsType", 1);
        AtomicReference<Object> sent = new AtomicReference<>();
        AppApiFactory.createDefault().sendVerificationCode(sms).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                sent.set(data);
            }

            @Override
            protected void onError(String msg, int code) {
                sent.set(msg);
            }
        });
        waitFor(() -> sent.get() != null);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("Mobile", MOBILE);
        params.put("SmsCode", server.smsCode(MOBILE));
        AtomicReference<LoginInfo> login = new AtomicReference<>();
        GlobalViewModel global = GlobalViewModel.getInstance();
        AppApiFactory.createDefault().smsLogin(params).enqueue(new ResponseCallback<LoginInfo>() {
            @Override
            protected void onSuccess(LoginInfo info) {
                global.token.setValue(info.Token);
                global.accid.setValue(info.Accid);
                global.imToken.setValue(info.IMToken);
                global.onLoggedIn();
                login.set(info);
            }

            @Override
            protected void onError(String msg, int code) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> global.userInfo.getValue() != null);

        assertNotNull(login.get().Token);
        assertEquals(login.get().Token, KeyValueStore.getString("token", ""));
        assertEquals(MOBILE, global.userInfo.getValue().Mobile);
        assertEquals(2, KeyValueStore.getInt("userId", 0));
        assertEquals("李工", KeyValueStore.getString("username", ""));

        global.logout();
        assertEquals("", KeyValueStore.getString("token", "x"));
        assertEquals(0, KeyValueStore.getInt("userId", 0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
