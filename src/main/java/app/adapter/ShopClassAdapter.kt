/*
 * Displays ShopClassItem entries as a selectable list in which the selected class's name is drawn
 * in colorPrimary and the others in color_333333.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.shop.ShopClassItem
import com.bumptech.glide.Glide

class ShopClassAdapter(context: Context) :ClickableListAdapter(context) {
    override fun getLayoutRes(position: Int) = R.layout.item_shop_class

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as ShopClassItem
        Glide.with(holder.itemView).load(item.ClassIco).into(holder.itemView.findViewById<ImageView>(R.id.iv_img))
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.ClassName
        // Only an isSelected value of exactly true counts as selected; null is drawn like false.
        holder.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(if (item.isSelected == true) R.color.colorPrimary else R.color.color_333333))
    }

    // Clears every selection, then marks the first item with the given class id as selected
    fun selectByProductClassId(productClassId: Int) {
        // Selection is changed on the existing item objects, and no new list is submitted, so
        // DiffUtil runs no comparison. The notifyDataSetChanged call below is what rebinds every
        // row.
        getCurrentList().forEach {
            (it as ShopClassItem).isSelected = false
        }
        val item = getCurrentList().find { (it as ShopClassItem).ProductClassID == productClassId } as ShopClassItem?
        item?.let {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }
}
