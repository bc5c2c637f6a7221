/*
 * Gates the main activity's media-picking and camera actions behind runtime permissions, with a
 * legacy and an API 33 permission set for each action. Each request method runs the action at once
 * when every permission in its set is already held. Otherwise it asks for that set under its own
 * request code. onPermissionsResult maps the code back to the same action once all grants succeed,
 * so codes 8 to 11 must stay paired between the request methods and the switch.
 */
package cn.zaltalia.app;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

abstract class MainPermissions {

    private static final String[] LEGACY_MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Counterpart of the legacy media set, using READ_MEDIA_IMAGES in place of
     * READ_EXTERNAL_STORAGE.
     */
    private static final String[] MEDIA_PERMISSIONS_API33 = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    /**
     * The legacy capture set also asks for write access to external storage, which its API 33
     * counterpart leaves out.
     */
    private static final String[] LEGACY_CAPTURE_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final String[] CAPTURE_PERMISSIONS_API33 = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    static void requestChooseMediaApi33(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, MEDIA_PERMISSIONS_API33)) {
            activity.chooseMediaApi33();
        }
        else {
            // Request code 9 is matched in onPermissionsResult, which re-runs chooseMediaApi33
            // after the grant.
            ActivityCompat.requestPermissions(activity, MEDIA_PERMISSIONS_API33, 9);
        }
    }

    static void requestChooseMedia(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LEGACY_MEDIA_PERMISSIONS)) {
            activity.chooseMedia();
        }
        else {
            ActivityCompat.requestPermissions(activity, LEGACY_MEDIA_PERMISSIONS, 8);
        }
    }

    /**
     * A denied or partly denied request runs nothing. A request code outside 8 to 11 falls through
     * the switch with no effect, so each new request method needs a matching case here.
     */
    static void onPermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Get media
                    activity.chooseMedia();
                }
                break;
            case 9:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Get media
                    activity.chooseMediaApi33();
                }
                break;
            case 10:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Open camera
                    activity.openCamera();
                }
                break;
            case 11:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Open camera
                    activity.openCameraApi33();
                }
                break;
        }
    }

    static void requestOpenCameraApi33(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAPTURE_PERMISSIONS_API33)) {
            activity.openCameraApi33();
        }
        else {
            // Code 11 leads back to openCameraApi33 once every permission is granted.
            ActivityCompat.requestPermissions(activity, CAPTURE_PERMISSIONS_API33, 11);
        }
    }

    static void requestOpenCamera(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, LEGACY_CAPTURE_PERMISSIONS)) {
            activity.openCamera();
        }
        else {
            // Code 10 leads back to openCamera once every permission is granted.
            ActivityCompat.requestPermissions(activity, LEGACY_CAPTURE_PERMISSIONS, 10);
        }
    }
}
