package cn.zaltalia.app.host;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import cn.zaltalia.app.App;

/**
 * The app's Application as Robolectric runs it (robolectric.properties: application=...).
 * Robolectric makes a new Application for each run but keeps static state in its sandbox, and
 * ARouter keeps the first run's context and its "initialised" flag: after each run ARouter's own
 * destroy() (debug mode only) undoes init, so the next App.onCreate initialises it afresh.
 */
public class HostApp extends App implements TestLifecycleApplication {
    @Override public void beforeTest(Method method) { }
    @Override public void prepareTest(Object test) { }
    @Override public void afterTest(Method method) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
