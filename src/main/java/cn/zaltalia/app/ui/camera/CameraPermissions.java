package cn.zaltalia.app.ui.camera;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * CameraPermissions - 相机权限管理工具类
 * 
 * 职责：
 * - 检查并请求相机录制所需的权限
 * - 处理权限请求结果
 * 
 * 权限列表：
 * - CAMERA：相机权限
 * - RECORD_AUDIO：录音权限
 * - READ_EXTERNAL_STORAGE：读取外部存储
 * - WRITE_EXTERNAL_STORAGE：写入外部存储
 */
abstract class CameraPermissions {
    /**
     * 所需权限列表
     * 
     * 包含相机、录音、读写外部存储权限
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 处理相机权限请求结果
     * 请求码为2且所有权限均已授予时打开相机
     * 
     * @param activity 相机Activity
     * @param requestCode 请求码
     * @param grantResults 权限授予结果数组
     */
    static void onCameraPermissionResult(Camera2RecordActivity activity, int requestCode, int[] grantResults) {
        // Code 2 must match the request code used in requestCameraPermissions. If any of the four
        // permissions is denied, nothing happens and the camera stays closed.
        if (requestCode == 2 && PermissionUtils.verifyPermissions(grantResults)) {
            // 权限已授予，打开相机
            activity.openCamera();
        }
    }

    /**
     * 请求相机权限
     * 1. 如果已有权限，直接打开相机
     * 2. 如果没有权限，弹出权限请求对话框
     * 
     * @param activity 相机Activity
     */
    static void requestCameraPermissions(Camera2RecordActivity activity) {
        String[] permissions = REQUIRED_PERMISSIONS;
        // The camera opens at once only when all four permissions are already held. Otherwise the
        // answer comes back with request code 2 to onCameraPermissionResult.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            // 已有权限，直接打开相机
            activity.openCamera();
        } else {
            // 请求权限，requestCode=2
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }
    }
}
