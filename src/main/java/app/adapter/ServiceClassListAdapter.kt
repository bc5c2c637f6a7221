/*
 * Displays ServiceClass entries as list rows from item_unused_list_class, showing the class name
 * and loading the class icon with Glide, with icon_image_placeholder shown when the load fails.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.ServiceClass
import com.bumptech.glide.Glide

class ServiceClassListAdapter(context: Context) : ClickableListAdapter(context) {
    override fun getLayoutRes(position: Int) = R.layout.item_unused_list_class

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as ServiceClass
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.ClassName
        Glide.with(holder.itemView).load(item.ClassIco).error(R.drawable.icon_image_placeholder).into(holder.itemView.findViewById<ImageView>(R.id.iv_img))
    }
}
