/*
 * Indicator geometry helpers; dpToPx rounds to the nearest pixel by adding 0.5, so 10dp at density
 * 2.75 gives 28.
 */
package indicator

import android.content.res.Resources
import com.zhpan.indicator.option.IndicatorOptions

object IndicatorDimens {
    fun indicatorOffset(indicatorOptions: IndicatorOptions, position: Float, index: Int): Float {
        // For position 4, width 10, gap 6 and index 2, the result is 2 + 16·2 = 34.
        return position / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun halfSize(size: Float): Float {
        return size / 2f
    }
}
