/*
 * Binds ParkPageData entries to item_home_print rows: a logo image plus company name, city name
 * and ability class as text.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.ParkPageData
import com.bumptech.glide.Glide

class ParkAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_home_print
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as ParkPageData
        // Glide.with(holder.itemView) scopes the request to the row's host, so it is cancelled
        // when that host is destroyed. No placeholder or error drawable is set.
        Glide.with(holder.itemView)
            .load(item.logo)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_logo))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.companyName
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = item.cityName
        holder.itemView.findViewById<TextView>(R.id.tv_type).text = item.abilityClass
    }
}
