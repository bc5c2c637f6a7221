/*
 * Binds ProductClass entries to item_unused_list_class rows, where each entry is either a section
 * title or a category with an icon, and isTitle decides which views show. isTitleAt lets callers
 * ask the same question by position.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.unused.ProductClass
import com.bumptech.glide.Glide

class ProductCategoryAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_unused_list_class
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as ProductClass
        val title: TextView =
            holder.itemView.findViewById(R.id.tv_class_title)
        val name: TextView = holder.itemView.findViewById(R.id.tv_name)
        val img: ImageView =
            holder.itemView.findViewById(R.id.iv_img)
        // Title rows show only tv_class_title; category rows show tv_name and iv_img. className is
        // written to both texts either way.
        title.visibility = if (item.isTitle) View.VISIBLE else View.GONE
        name.visibility = if (item.isTitle) View.GONE else View.VISIBLE
        img.visibility = if (item.isTitle) View.GONE else View.VISIBLE
        title.text = item.className
        name.text = item.className
        Glide.with(holder.itemView).load(item.classIco).into(img)
    }

    public fun isTitleAt(position: Int): Boolean {
        // Reads currentList directly, so position must lie in 0 until its size or the lookup
        // throws IndexOutOfBoundsException.
        return (currentList[position] as ProductClass).isTitle
    }
}
