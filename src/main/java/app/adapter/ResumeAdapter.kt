/*
 * Binds ResumeSend entries to item_my_deliver rows: the content as the title, a time with the 发布于
 * prefix, and the nickname and avatar read from item.user.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.resume.ResumeSend
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.util.DensityUtils

class ResumeAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_my_deliver
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as ResumeSend
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.content
        // The prefix is joined with no space, so addTime follows 发布于 directly.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = "发布于" + item.addTime
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = item.user.nickName
        // The avatar gets 25dp rounded corners and falls back to icon_default_head when the load
        // fails.
        Glide.with(holder.itemView).load(item.user.headPic)
            .error(R.mipmap.icon_default_head).apply(
                RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dpToPx(context, 25f)))
            ).into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
    }
}
