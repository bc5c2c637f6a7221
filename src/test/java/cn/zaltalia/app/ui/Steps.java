package cn.zaltalia.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.v2.auth.V2NIMLoginService;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.util.AppUi;
import cn.zaltalia.app.App;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.host.Screens;
import stubserver.StubApiServer;

/** What a person does in these tests: log in, tap, wait for what the screen shows, read toasts, pick pictures. */
public final class Steps {
    private Steps() {
    }

    /**
     * Leaves the app as the next test expects it: the app keeps its login state, loading dialog
     * and toast in statics that outlive a test run here (not a process).
     */
    public static TestRule leavesNoSession() {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                clearPickerGuard();
            }

            @Override
            protected void after() {
                AppUi.dismissLoading();
                AppUi.dismissToast();
                GlobalViewModel.getInstance().logout();
            }
        };
    }

    /** Points the app's API at a port nothing listens on, as with no network; server.pointAppAt() brings it back. */
    public static void networkDown() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty(app.api.Hosts.API, "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Logs in as the login screen does: the SMS code the server sent, MobileLogin, GlobalViewModel, then the IM login. */
    public static LoginInfo login(StubApiServer server, String mobile) {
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
        waitFor(() -> info[0] != null && global.userInfo.getValue() != null && App.getInstance().enumInfo != null);
        AtomicBoolean im = new AtomicBoolean();
        NIMClient.getService(V2NIMLoginService.class).login(info[0].Accid, info[0].IMToken, null,
                o -> im.set(true), e -> { throw new AssertionError(e.getDesc()); });
        waitFor(im::get);
        return info[0];
    }

    /** Lets the app run (its clock and the stub server's replies) until done holds, at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Screens.idle(50);
            sleep(10);
        }
        assertTrue("timed out", ok);
    }

    /** Waits until the screen's visible texts pass the check; a timeout names what it shows. */
    public static List<String> await(Activity screen, Predicate<List<String>> check) {
        try {
            waitFor(() -> check.test(Screens.visibleTexts(screen)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + Screens.visibleTexts(screen));
        }
        return Screens.visibleTexts(screen);
    }

    /** Waits until the screen shows every text. */
    public static List<String> waitForTexts(Activity screen, String... texts) {
        return await(screen, shown -> shown.containsAll(Arrays.asList(texts)));
    }

    /** The screen the app opens next (the router may open it from its own threads). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the app opens next and returns it. */
    public static Activity next() {
        Activity top = Screens.start(started());
        Screens.idle(300);
        return top;
    }

    /** Clicks a view of the screen (or of its dialog) by id, once the app's requests have settled. */
    public static void click(View root, int id) {
        Screens.settle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown view (on the screen or its dialog) that reads the text, or the view around it that takes taps. */
    public static void tap(View root, String text) {
        Screens.settle();
        View view = find(root, text);
        if (view == null && Screens.shownDialog() != null) {
            view = find(Screens.shownDialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no view reads " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idle(1000);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets a second's real time pass: the app's click guard ignores a tap within a second of the last. */
    public static void nextTap() {
        sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The text of the toast shown last, or "" (the app's toasts carry their own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        return ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Waits for the app's toast with the text and lets it run its course as the system shows it:
     * its view goes on screen (Robolectric only records toasts, so a callback the app posts on that
     * view would wait forever) and its time passes.
     */
    public static void toastShown(Activity on, String text) {
        waitFor(() -> text.equals(toast()));
        View view = ShadowToast.getLatestToast().getView();
        if (!view.isAttachedToWindow()) {
            on.getWindowManager().addView(view, new WindowManager.LayoutParams());
        }
        Screens.idle(2000);
    }

    /** A picture in the app's cache, as the gallery hands it over. */
    public static LocalMedia picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(120, 160, 220));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(name);
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    /** Taps the view that opens the gallery and hands it a picture, as PictureSelector hands back the chosen media. */
    public static void pickPicture(View opener, String name) throws ReflectiveOperationException {
        clearPickerGuard();
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the picker's own screen is replaced by this stand-in, so it is taken off the started list
        assertTrue("the screen opened no picker", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener
                .onResult(new java.util.ArrayList<>(List.of(picture(name))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * PictureSelector's double-tap guard keeps its last tap in a static field, which outlives a
     * test here (each test restarts the clock), so it is cleared.
     */
    private static void clearPickerGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** The device's position the screens ask for: location granted, with a last fix near 随州 from GPS and from the network. */
    public static void deviceInSuizhou() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLongitude(113.38);
            fix.setLatitude(31.69);
            shadowOf(app.getSystemService(android.location.LocationManager.class)).setLastKnownLocation(provider, fix);
        }
    }

    /** Drags a wheel picker by the given number of rows, as a finger would. */
    public static void dragWheel(View wheel, int rows) {
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10 + rows * row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 10, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
