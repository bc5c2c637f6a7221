/*
 * Updates the detail screen's image counter each time the picture pager settles on a page.
 */
package cn.zaltalia.app.ui.industrial

import androidx.viewpager2.widget.ViewPager2
import cn.zaltalia.app.entity.industrial.AppLease

class PicPageListener(
    private val activity: ServiceDetailActivity, private val lease: AppLease
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Position is zero-based, so the third of five pictures shows "3/5".
        activity.binding.tvImagesCount.text = "${position + 1}/${lease.factoryPicsList.size}"
    }
}
