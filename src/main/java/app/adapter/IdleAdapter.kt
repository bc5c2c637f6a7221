/*
 * Binds IdleList entries to item_my_unused rows, showing the first picture, the title, the posting
 * time and a status label derived from appIdleStatusValue.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.unused.IdleList
import com.bumptech.glide.Glide

class IdleAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_my_unused
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as IdleList

        // Only the first picture is shown. With an empty list, the image is cleared.
        val ivImage = holder.itemView.findViewById<ImageView>(R.id.iv_image)
        if (!item.idlePics.isEmpty()) Glide.with(holder.itemView).load(item.idlePics[0])
            .into(ivImage)
        else {
            Glide.with(holder.itemView).clear(ivImage)
            ivImage.setImageDrawable(null)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_name).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.addTime
        // The status is matched as a string code: "0" shows 审核中 (under review), "1" shows 已发布
        // (published) and "2" shows 已下架 (taken down).
        when (item.appIdleStatusValue) {
            "0" -> holder.itemView.findViewById<TextView>(R.id.tv_status).text = "审核中"
            "1" -> holder.itemView.findViewById<TextView>(R.id.tv_status).text = "已发布"
            "2" -> holder.itemView.findViewById<TextView>(R.id.tv_status).text = "已下架"
        }
    }
}
