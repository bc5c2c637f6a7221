/*
 * A smooth scroller that stops with the target item aligned to the start edge, both horizontally
 * and vertically.
 */
package cn.zaltalia.app.ui.location

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
