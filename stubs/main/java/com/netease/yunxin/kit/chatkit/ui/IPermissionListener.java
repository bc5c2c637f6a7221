package com.netease.yunxin.kit.chatkit.ui;

import android.app.Activity;

/**
 * Stand-in for the permission hooks of the chat screen of NetEase IM UIKit (com.netease.yunxin.kit,
 * not served by any registry here), with the members the app implements.
 */
public interface IPermissionListener {
    void onPermissionRequest(Activity activity, String[] permissions);

    boolean permissionDeniedForever(Activity activity, String permission);

    boolean requestPermissionDenied(Activity activity, String permission);
}
