/*
 * Keeps the banner's image counter in step with the pager: page index 2 of 5 pictures shows "3/5".
 */
package cn.zaltalia.app.ui.demand

import androidx.viewpager2.widget.ViewPager2
import cn.zaltalia.app.entity.demand.AppDemand

class DemandPhotoPageListener (private val activity: DemandDetailActivity, private val demand: AppDemand) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.binding.tvImagesCount.text = "${position + 1}/${demand.appDemandPicsList.size}"
    }
}
