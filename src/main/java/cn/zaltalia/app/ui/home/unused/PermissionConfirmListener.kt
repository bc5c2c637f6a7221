/*
 * Passes the save-image dialog's confirmation on to the activity's storage permission request;
 * cancelling does nothing.
 */
package cn.zaltalia.app.ui.home.unused

import app.util.AppUi

class PermissionConfirmListener(private val activity: UnusedCrowdActivity): AppUi.ConfirmListener {
    override fun confirm() {
        activity.requestLocationPermission()
    }

    override fun cancel() {

    }
}
