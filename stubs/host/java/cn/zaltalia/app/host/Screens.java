package cn.zaltalia.app.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Host side of a run under Robolectric, the app's Android host here: starts the manifest's
 * launcher activity as Android's launcher does, or opens a route (as a deep link would) or an
 * activity (as `am start -n` would) from the running app; follows the activities each one starts;
 * draws the screen to a PNG and lists its visible texts. Used by StartApp and by the tests.
 */
public final class Screens {
    private static final List<ActivityController<?>> controllers = new ArrayList<>();

    private Screens() {
    }

    /** Lets the main looper run for the given time, as the device's clock would pass. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Lets the app's requests in flight finish and their replies reach the screen, as a person's
     * pause would; a reply may start the next request (a list's load-more), so it goes on until
     * none runs.
     */
    public static void settle() {
        for (int round = 0; round < 20; round++) {
            long end = System.currentTimeMillis() + 5_000;
            while (runningRequests() > 0 && System.currentTimeMillis() < end) {
                pause(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause(50);
            if (runningRequests() == 0) {
                return;
            }
        }
    }

    /** The requests the app's API client is running now. */
    private static int runningRequests() {
        try {
            Field field = Class.forName("app.api.ApiClient").getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The manifest's launcher activity, started with the launcher's intent; ms: time let pass. */
    public static Activity launch(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        return follow(start(main), ms);
    }

    /**
     * Opens a target: a route such as "/home/index?tab=2" through the app's router, as a deep link
     * would, or an activity class such as "cn.zaltalia.app.MainActivity?tab=2" (numbers go as int
     * extras, other values as strings).
     */
    public static Activity open(String target, long ms) {
        Application app = RuntimeEnvironment.getApplication();
        if (target.startsWith("/")) {
            ARouter.getInstance().build(Uri.parse("app://" + app.getPackageName() + target)).navigation(app);
            Intent next = awaitStarted(app, 5000);
            if (next == null) {
                throw new IllegalStateException("the route opened no screen: " + target);
            }
            return follow(start(next), ms);
        }
        Uri uri = Uri.parse("x://x/" + target);
        Intent intent = new Intent().setClassName(app, target.split("\\?")[0]);
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(name, Integer.parseInt(value));
            } else {
                intent.putExtra(name, value);
            }
        }
        return follow(start(intent), ms);
    }

    /** Starts the activity an intent names and takes it through create, start and resume. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets ms pass, then starts each activity the screen started in turn, up to five. */
    public static Activity follow(Activity top, long ms) {
        Application app = RuntimeEnvironment.getApplication();
        for (int hop = 0; hop < 5; hop++) {
            idle(ms);
            Intent next = awaitStarted(app, 300);
            if (next == null || next.getComponent() == null) {
                break;
            }
            top = start(next);
        }
        idle(ms);
        return top;
    }

    /** The next activity the app asked to start; the router may start it from its own threads. */
    public static Intent awaitStarted(Application app, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next;
    }

    /** The dialog shown last, if it still shows. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Draws the activity, and the dialog over it if one shows, into a PNG file. */
    public static File screenshot(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = shownDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(100, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }

    /** The texts a person sees: the activity's shown text views, then the shown dialog's. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = visibleTexts(activity.getWindow().getDecorView());
        Dialog dialog = shownDialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /** The texts shown inside one view (a page of a pager, say). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
