/*
 * Displays ServiceClass entries as tiles with an icon, a name and a background colour picked from
 * a fixed palette by row position.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.ServiceClass
import com.bumptech.glide.Glide

class ServiceClassColorAdapter(context: Context) : ClickableListAdapter(context) {
    /**
     * Holds colour resource ids, not colour values; bindContent resolves them through the
     * context's resources.
     */
    private val colors = arrayOf(
        R.color.home_class_color1, R.color.home_class_color2, R.color.home_class_color3, R.color.home_class_color4,
        R.color.home_class_color5, R.color.home_class_color6, R.color.home_class_color7, R.color.home_class_color8,
        R.color.home_class_color9, R.color.home_class_color10, R.color.home_class_color11, R.color.home_class_color12
    )

    override fun getLayoutRes(position: Int) = R.layout.item_service_class

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as ServiceClass
        Glide.with(holder.itemView).load(item.ClassIco).into(holder.itemView.findViewById<ImageView>(R.id.iv_icon))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.ClassName
        // Background colours cycle through the 12 palette entries
        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_layout).setBackgroundColor(context.resources.getColor(colors[position % 12]))
    }
}
