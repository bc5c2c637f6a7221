package cn.zaltalia.app.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.zaltalia.app.host.Screens;
import stubserver.StubApiServer;

/**
 * The stub server for a test class, a login, and the steps the shop and hire tests share: waiting
 * for texts, the toast shown, the gallery's and the wheel picker's stand-ins.
 */
public final class StubSession {
    private StubSession() {
    }

    public static StubApiServer start() throws Exception {
        StubApiServer server = StubApiServer.start(0);
        server.pointAppAt();
        return server;
    }

    /** Stops the server and gives the hosts back to the run's own server (HostApp). */
    public static void stop(StubApiServer server) {
        server.stop();
        for (String name : StubApiServer.HOST_SETTINGS) {
            System.clearProperty(name);
        }
    }

    /** Logs in as the login screen does (AreaTestSupport, shared with the idle area's tests). */
    public static void login(StubApiServer server, String mobile) throws Exception {
        AreaTestSupport.login(server, mobile);
    }

    /** Logs out, so the next test class starts as a guest (the login state is a static). */
    public static void logout() {
        cn.zaltalia.app.GlobalViewModel.getInstance().logout();
    }

    /** The texts of the toast shown last (the app's toasts carry their own view). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder text = new StringBuilder();
        collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Runs the main looper until the screen shows every text; a timeout names what it shows. */
    public static void waitForTexts(Activity screen, String... texts) throws InterruptedException {
        java.util.List<String> wanted = java.util.Arrays.asList(texts);
        long end = System.currentTimeMillis() + 10_000;
        while (!Screens.visibleTexts(screen).containsAll(wanted) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("wanted " + wanted + ", shown " + Screens.visibleTexts(screen), Screens.visibleTexts(screen).containsAll(wanted));
    }

    /** Taps a view that opens the picker, its double-tap guard cleared first. */
    public static void tapPicker(View view) throws Exception {
        clearPickerGuard();
        view.performClick();
    }

    /**
     * PictureSelector's double-tap guard keeps its last tap in a static field, which outlives a
     * test here (each test restarts the clock), so it is cleared.
     */
    public static void clearPickerGuard() throws ReflectiveOperationException {
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * The gallery's stand-in: a picture file handed to the picker the screen opened, as
     * PictureSelector hands back the chosen media.
     */
    public static void pickPicture(String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // the picker's own screen is replaced by this stand-in, so it is taken off the started list
        android.content.Intent picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("the screen opened no picker", picker != null);
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(120, 160, 220));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setFileName(name);
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(40);
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(media);
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a wheel picker by the given number of rows, as a finger would. */
    public static void dragWheel(View wheel, int rows) {
        float row = 40 * wheel.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10 + rows * row, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 10, 10, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Lets a second's real time pass: the app's click guard ignores a tap within a second of the last. */
    public static void nextTap() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (replies arrive on OkHttp's threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        AreaTestSupport.waitFor(done);
    }
}
