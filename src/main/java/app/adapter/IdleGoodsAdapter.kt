/*
 * Binds IdleList entries to item_unused_list rows as listing cards: picture, title, formatted
 * price, price type, a count of people wanting the item, and the seller's name and avatar. Every
 * image load goes through Glide scoped to the row view.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.unused.IdleList
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import toast.ToastUtils
import app.util.DensityUtils

class IdleGoodsAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_unused_list
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as IdleList
        // Only the first picture is loaded, and the placeholder shows both while loading and on
        // error. With an empty list, no request is made and the placeholder is set directly.
        if (!item.idlePics.isEmpty()) Glide.with(holder.itemView).load(item.idlePics[0])
            .placeholder(R.drawable.icon_image_placeholder)
            .error(R.drawable.icon_image_placeholder)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_image))
        else {
            val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
            // Clearing first cancels any pending load for this recycled row, so it cannot later
            // overwrite the placeholder.
            Glide.with(holder.itemView).clear(ivImage)
            ivImage.setImageResource(R.drawable.icon_image_placeholder)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_price).text =
            ToastUtils.formatPrice(item.price)
        holder.itemView.findViewById<TextView>(R.id.tv_num).text = item.idlePriceType
        // The count is joined to the 人想买 label with no space, so a count of 3 shows as 3人想买.
        holder.itemView.findViewById<TextView>(R.id.tv_want).text =
            item.iWantCount.toString() + "人想买"
        // The avatar is cropped with 20dp rounded corners, converted to pixels for the current
        // density, and falls back to icon_default_head if loading fails.
        Glide.with(holder.itemView).load(item.headPic).apply(
            RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, 20f)))
        ).error(R.mipmap.icon_default_head)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = item.accountName
    }
}
