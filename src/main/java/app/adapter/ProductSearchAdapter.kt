/*
 * Displays ProductListV5 entries as search results with a title, business name, price, sale count
 * and a picture with rounded corners. Taps on the buy button go to the shared item click listener.
 */
package app.adapter

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.shop.ProductListV5
import app.util.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ProductSearchAdapter(context: Context) : ClickableListAdapter(context) {
    override fun getLayoutRes(position: Int) = R.layout.item_sevice_search

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as ProductListV5
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.productName
        holder.itemView.findViewById<TextView>(R.id.tv_sub_label).text = item.businessName
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = item.salePrice.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_sale).text = "售出${item.saleCount}"
        // The corner radius is 8dp converted to pixels for the screen density, and a failed load
        // shows icon_image_placeholder.
        Glide.with(holder.itemView).load(item.productPic).error(R.drawable.icon_image_placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(context, 8f))))
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_img))
        // This handler reports the item and position captured at bind time. A tap elsewhere on the
        // row goes through bindHolder's listener with the live adapter position. Both call
        // onItemClick, so the listener receives the same callback for either tap.
        holder.itemView.findViewById<Button>(R.id.btn_buy).setOnClickListener {
            getItemClickListener()?.onItemClick(item, position)
        }
    }
}
