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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;
import stubserver.StubApiServer;

/** Logs in as the login screen does (SMS code, MobileLogin, GlobalViewModel, IM login) and waits on the main looper. */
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
        // The login screen then logs into the IM with the accid and IMToken the server gave.
        AtomicBoolean im = new AtomicBoolean();
        NIMClient.getService(V2NIMLoginService.class).login(info[0].Accid, info[0].IMToken, null,
                o -> im.set(true), e -> { throw new AssertionError(e.getDesc()); });
        waitFor(im::get);
        return info[0];
    }

    /** The texts of the toast shown last (the app's CustomToast is a Toast with its own view). */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        StringBuilder out = new StringBuilder();
        if (toast != null && toast.getView() != null) {
            texts(toast.getView(), out);
        }
        return out.toString();
    }

    private static void texts(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    /** Clicks a view of the activity (or of its dialog) by id and lets the main looper run. */
    public static void click(android.view.View root, int id) {
        cn.zaltalia.app.host.Screens.settle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the shown text view (in the activity or its dialog) that reads exactly this text. */
    public static void clickText(android.view.View root, String text) {
        cn.zaltalia.app.host.Screens.settle();
        android.view.View view = find(root, text);
        if (view == null && cn.zaltalia.app.host.Screens.shownDialog() != null) {
            view = find(cn.zaltalia.app.host.Screens.shownDialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no view reads " + text);
        }
        // The click may be taken by a container around the text, as a button row's is.
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The screen's clock moves with the wait, so delayed work (toast timers) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
