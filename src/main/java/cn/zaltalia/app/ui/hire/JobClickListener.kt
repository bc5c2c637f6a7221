/*
 * Turns adapter item callbacks into job actions by casting each untyped item to BusinessJob. A
 * click opens the /hire/detail route with the job's id, and a selection goes to an empty hook;
 * subclasses can override either.
 */
package cn.zaltalia.app.ui.hire

import app.adapter.ItemClickListener
import cn.zaltalia.app.entity.home.BusinessJob
import com.alibaba.android.arouter.launcher.ARouter

internal open class JobClickListener : ItemClickListener<Any?> {

    override fun onItemClick(currentItem: Any?, position: Int) {
        // Any item that is not a BusinessJob, including null, throws on the cast.
        openDetail(currentItem as BusinessJob,position)
    }

    open fun openDetail(currentItem: BusinessJob, position: Int) {
        ARouter.getInstance().build("/hire/detail")
            .withInt("BusinessJobID", currentItem.businessJobID).navigation()
    }

    override fun onItemSelected(currentItem: Any?, position: Int) {
        onJobSelected(currentItem as BusinessJob,position)
    }

    open fun onJobSelected(currentItem: BusinessJob, position: Int) {

    }

}
