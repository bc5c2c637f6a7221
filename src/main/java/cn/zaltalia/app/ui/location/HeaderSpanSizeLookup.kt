/*
 * Sets grid cell widths for a three-span grid: items the adapter reports as cities take one span,
 * and every other row takes all three.
 */
package cn.zaltalia.app.ui.location

import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.LocationAdapter

class HeaderSpanSizeLookup(private val adapter: LocationAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (adapter.isCityItem(position)) 1 else 3
    }
}
