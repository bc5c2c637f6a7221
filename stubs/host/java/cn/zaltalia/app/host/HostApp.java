package cn.zaltalia.app.host;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Shadows;

import org.robolectric.TestLifecycleApplication;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;

import app.api.Hosts;
import cn.zaltalia.app.App;
import stubserver.StubApiServer;

/**
 * The app's Application as Robolectric runs it (robolectric.properties: application=...).
 * Robolectric makes a new Application for each run but keeps static state in its sandbox, and
 * ARouter keeps the first run's context and its "initialised" flag: after each run ARouter's own
 * destroy() (debug mode only) undoes init, so the next App.onCreate initialises it afresh.
 * Unless a run has pointed the app's hosts elsewhere, one stub API server on this machine serves
 * them all (no run reaches outside this machine). As on a device, where every installed package
 * is signed (a build signed with the host's debug key here), the package gets a signing certificate.
 */
public class HostApp extends App implements TestLifecycleApplication {
    private static StubApiServer server;

    /** The host's own debug certificate: not the app's release signature. */
    private static final String DEBUG_CERTIFICATE = "526f626f6c6563747269632064656275672063657274696669636174";

    @Override
    public void onCreate() {
        PackageInfo info = Shadows.shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[]{new Signature(DEBUG_CERTIFICATE)};
        if (System.getProperty(Hosts.API) == null) {
            if (server == null) {
                try {
                    server = StubApiServer.start(0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            server.pointAppAt();
        }
        super.onCreate();
    }

    /** The stub server this run's app talks to, when HostApp started it. */
    public static StubApiServer server() {
        return server;
    }

    @Override public void beforeTest(Method method) { }
    @Override public void prepareTest(Object test) { }
    @Override public void afterTest(Method method) {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}
