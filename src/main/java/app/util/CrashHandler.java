/*
 * Installs a process-wide default uncaught-exception handler that logs each crash and, when the
 * crashing thread is the main thread, re-enters the main Looper so message dispatch resumes
 * instead of that thread ending. getInstance keeps one shared instance along with the application
 * context, and installHandler must be called before anything takes effect.
 */
package app.util;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

public class CrashHandler {
    private static CrashHandler instance;
    private static Context appContext;

    private CrashHandler() {

    }

    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new CrashHandler();
        }
        return instance;
    }

    private void handleException(Throwable e) {

    }

    private void loopMainLooper(Throwable crash) {
        // Each Looper.loop call blocks while dispatching main-thread messages; a throwable from a
        // message is logged and the loop is started again, so this method never returns.
        while (true) {
            try {
                Looper.loop();
            } catch (Throwable throwable) {
                Log.e("uncaughtException-->", throwable.toString(), throwable);
                handleException(throwable);
            }
        }
    }

    public void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e("uncaughtException-->", e.toString());
                //处理异常
                handleException(e);
                //监测主线程是否被捕获
                if (t == Looper.getMainLooper().getThread()) {
                    //开启循环
                    loopMainLooper(e);
                }
            }
        });
    }

}
