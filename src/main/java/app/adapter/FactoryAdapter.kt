/*
 * Binds AppLease entries to item_app_lease rows: the first listed factory picture with 8dp rounded
 * corners, then name, address, memo, unit price and total price as text.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.industrial.AppLease
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.util.DensityUtils

// 厂房租赁适配器
class FactoryAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_app_lease
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as AppLease
        if (item.factoryPics.length > 0) {
            // factoryPics is one comma-separated string; for "a.jpg,b.jpg" the split gives two
            // entries and only "a.jpg" is loaded.
            val tempList = item.factoryPics.split(",")
            if (!tempList.isEmpty()) {
                Glide.with(context).load(tempList[0])
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, 8f))))
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_pic))
            }
        } else {
            val ivPic = holder.itemView.findViewById<ImageView>(R.id.iv_pic)
            // Clearing cancels any request still loading into this recycled view, so an earlier
            // row's picture cannot appear after the image is blanked.
            Glide.with(context).clear(ivPic)
            ivPic.setImageDrawable(null)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.factoryName
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = item.address
        holder.itemView.findViewById<TextView>(R.id.tv_area).text = item.factoryMemo
        // Both prices are shown through plain toString, with no formatting or currency sign.
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = item.appLeasePrice.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_sum).text = item.appLeaseSumPrice.toString()
    }
}
