package io.dcloud.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the process helper of DCloud's uni-MP SDK (io.dcloud.*, not served by any
 * registry here), with only the member the app calls.
 */
public class ProcessUtil {
    /** The name of the process this code runs in. */
    public static String getCurrentProcessName(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
