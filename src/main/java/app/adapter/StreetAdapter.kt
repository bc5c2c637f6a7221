/*
 * Binds Street names into item_area rows, coloring the label colorPrimary when selected and
 * color_333333 otherwise. Unlike the other item_area adapters, it leaves the background and the
 * marker view untouched.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.common.Street

class StreetAdapter(context: Context) :
    ClickableListAdapter(
        context
    ) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_area
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item: Street = getItem(position) as Street
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.streetName
        holder.itemView.findViewById<TextView>(R.id.tv_address).setTextColor(
            context.resources.getColor(
                if (item.isSelected) R.color.colorPrimary else R.color.color_333333
            )
        )
    }
}
