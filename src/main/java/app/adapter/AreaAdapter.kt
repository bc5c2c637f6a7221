/*
 * Binds AreaList items into item_area rows, with selection driving three cues: a colorPrimary
 * label instead of color_333333, a white background instead of bg_primary_color, and the marker
 * view shown instead of gone. Every bind sets each cue for both states, so a recycled row never
 * keeps the previous item's look.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.common.AreaList

class AreaAdapter(context: Context) :
    ClickableListAdapter(
        context
    ) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_area
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        // The list must hold only AreaList items; any other type throws ClassCastException at this
        // cast.
        val item: AreaList = getItem(position) as AreaList
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.areaName
        holder.itemView.findViewById<TextView>(R.id.tv_address).setTextColor(
            context.resources.getColor(
                if (item.isSelected) R.color.colorPrimary else R.color.color_333333
            )
        )
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main).setBackgroundResource(
            if (item.isSelected) R.color.white else R.color.bg_primary_color
        )
        holder.itemView.findViewById<View>(R.id.view).visibility = if (item.isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
