/*
 * Static holder for MpOpenActivity's storage-permission results. handlePermissionResult acts only
 * on request code 12. When every result is granted it grants the stored pending request if there
 * is one; otherwise it tells the activity to show the denial.
 */
package cn.zaltalia.app.ui.mp;

import android.Manifest;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 小程序存储权限处理工具类
 */
abstract class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    // 权限授予后待执行的请求
    private static GrantableRequest pendingCallback;

    /**
     * 处理请求存储权限结果
     */
    static void handlePermissionResult(MpOpenActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != 12) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingCallback != null) {
                pendingCallback.grant();
            }
        } else {
            activity.showDeniedForStorage();
        }
        // Cleared after every handled result, granted or not, so a later result cannot grant the
        // same request a second time.
        pendingCallback = null;
    }
}
