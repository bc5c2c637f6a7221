/*
 * Applies the same selection styling as the area list to ProductClass items, using className as
 * the label inside the shared item_area layout.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.unused.ProductClass

class ProductClassAdapter(context: Context) :
    ClickableListAdapter(
        context
    ) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_area
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        // The list must hold only ProductClass items; any other type throws ClassCastException at
        // this cast.
        val item: ProductClass = getItem(position) as ProductClass
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.className
        // Each selection cue is set for both states on every bind, so a recycled row drops the
        // previous item's highlighting: label color, background and marker visibility all follow
        // isSelected.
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
