/*
 * Routes list-item events for lease rows: a click opens the detail screen for the row's lease ID,
 * and a selection goes to an empty preview hook.
 */
package cn.zaltalia.app.ui.industrial

import app.adapter.ItemClickListener
import cn.zaltalia.app.entity.industrial.AppLease
import com.alibaba.android.arouter.launcher.ARouter

class LeaseClickListener : ItemClickListener<Any?> {

    fun openDetail(lease: AppLease, position: Int) {
        ARouter.getInstance().build("/industrial/detail")
            .withInt("AppLeaseID", lease.appLeaseID).navigation()
    }

    fun onItemPreview(lease: AppLease, position: Int) {
    }

    /**
     * The data must be an AppLease; any other value, including null, fails the cast.
     */
    override fun onItemClick(data: Any?, position: Int) {
        openDetail(data as AppLease, position)
    }

    override fun onItemSelected(data: Any?, position: Int) {
        onItemPreview(data as AppLease, position)
    }
}
