package com.netease.yunxin.kit.alog;

import android.util.Log;

/**
 * Stand-in for the logger of NetEase IM UIKit (com.netease.yunxin.kit, not served by any registry
 * here): writes to Android's log.
 */
public class ALog {
    public static void d(String moduleTag, String tag, String message) {
        Log.d(moduleTag + "-" + tag, message);
    }
}
