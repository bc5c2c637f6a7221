package cn.zaltalia.app.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.api.AppApiFactory;
import app.util.AppUi;
import cn.zaltalia.app.App;
import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.login.LoginInfo;
import cn.zaltalia.app.host.HostApp;
import cn.zaltalia.app.host.Screens;

/** Steps the login and circle tests share: waiting on the stub server, the next screen, toasts. */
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
                StubSession.clearPickerGuard();
            }

            @Override
            protected void after() {
                AppUi.dismissLoading();
                AppUi.dismissToast();
                GlobalViewModel.getInstance().logout();
            }
        };
    }

    /** Lets the app run (its clock and the stub server's replies) until done holds, at most 10 s. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Screens.idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", ok);
    }

    /** The screen the app opens next (the router may open it from its own threads). */
    public static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen the app opens next and returns it. */
    public static Activity next() {
        Activity top = Screens.start(started());
        Screens.idle(300);
        return top;
    }

    /** The text of the toast shown last. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull("no toast", toast);
        return ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Waits for the app's toast with the text and lets it run its course as the system shows it:
     * its view goes on screen (Robolectric only records toasts, so a callback the app posts on that
     * view would wait forever) and its time passes.
     */
    public static void toastShown(Activity on, String text) {
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(toast()));
        View view = ShadowToast.getLatestToast().getView();
        if (!view.isAttachedToWindow()) {
            on.getWindowManager().addView(view, new WindowManager.LayoutParams());
        }
        Screens.idle(2000);
    }

    /** Lets a second tap on the same button count: the app ignores taps within a second. */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(Activity screen, String text) {
        try {
            waitFor(() -> Screens.visibleTexts(screen).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + Screens.visibleTexts(screen));
        }
    }

    /** A picture in the app's cache, as the gallery hands it over. */
    public static LocalMedia picture() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        media.setWidth(40);
        media.setHeight(30);
        return media;
    }

    /** Logs in as the SMS login does (code from the stub server, MobileLogin, GlobalViewModel). */
    public static void login(String mobile) {
        try {
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("Mobile", mobile);
            sms.put("SmsType", 9);
            AppApiFactory.createDefault().sendVerificationCode(sms).execute();
            Map<String, String> params = new LinkedHashMap<>();
            params.put("Mobile", mobile);
            params.put("SmsCode", HostApp.server().smsCode(mobile));
            LoginInfo info = AppApiFactory.createDefault().smsLogin(params).execute().body().getData();
            GlobalViewModel.getInstance().token.setValue(info.Token);
            GlobalViewModel.getInstance().onLoggedIn();
            waitFor(() -> GlobalViewModel.getInstance().userInfo.getValue() != null && App.getInstance().enumInfo != null);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
