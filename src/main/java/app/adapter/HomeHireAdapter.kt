/*
 * Displays BusinessJob entries as home-page job rows from item_home_hire, binding the same text
 * fields as the hire hall rows.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.BusinessJob
import com.bumptech.glide.Glide

class HomeHireAdapter(context: Context) :ClickableListAdapter(context) {
    override fun getLayoutRes(position: Int) = R.layout.item_home_hire

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as BusinessJob
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.jobDemand
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = item.salaryRange.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = item.cityName
        holder.itemView.findViewById<TextView>(R.id.tv_area).text = item.areaName
        holder.itemView.findViewById<TextView>(R.id.tv_type).text = item.jobName
        holder.itemView.findViewById<TextView>(R.id.tv_company).text = item.businessName
        // If the logo fails to load, Glide shows icon_image_placeholder instead, and Glide.with on
        // the row view ties the request to that view's lifecycle.
        Glide.with(holder.itemView).load(item.logo).error(R.drawable.icon_image_placeholder).into(holder.itemView.findViewById<ImageView>(R.id.iv_head))
    }
}
