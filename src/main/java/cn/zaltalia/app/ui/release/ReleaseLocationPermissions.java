/*
 * Runs the location permission flow for ReleaseActivity with PermissionsDispatcher helpers.
 * requestLocation calls getGPS when fine and coarse location are both granted; otherwise it shows
 * a rationale or asks the system with request code 13. The activity must forward its results to
 * onRequestPermissionsResult, which for code 13 calls getGPS, the never-ask handler or the denied
 * handler. LocationCallback carries the rationale dialog's proceed or cancel back to the activity.
 */
package cn.zaltalia.app.ui.release;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

abstract class ReleaseLocationPermissions {

	private static final String[] permissions = new String[] {
			"android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION"
	};

	static String[] getPermissions() {
		return permissions;
	}

	static void requestLocation(ReleaseActivity activity) {
		if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
			activity.getGPS();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
			activity.showRationaleForLocation(new LocationCallback(activity));
		} else {
			ActivityCompat.requestPermissions(activity, permissions, 13);
		}
	}

	static void onRequestPermissionsResult(ReleaseActivity activity, int requestCode,
										   int[] grantResults) {
		switch (requestCode) {
			case 13:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					activity.getGPS();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
					activity.showNeverAskForLocation();
				} else {
					activity.showDeniedForLocation();
				}
				break;
			default:
		}
	}

	private static final class LocationCallback implements PermissionRequest {

		/**
		 * Weak, so a pending rationale does not keep the activity alive; both callbacks do nothing
		 * once it has been collected.
		 */
		private final WeakReference<ReleaseActivity> activityRef;

		private LocationCallback(ReleaseActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void proceed() {
			ReleaseActivity activity = activityRef.get();
			if (activity == null) return;
			ActivityCompat.requestPermissions(activity, getPermissions(), 13);
		}

		@Override
		public void cancel() {
			ReleaseActivity activity = activityRef.get();
			if (activity == null) return;
			activity.showDeniedForLocation();
		}
	}
}
