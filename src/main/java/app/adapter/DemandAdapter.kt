/*
 * Fills item_demand rows from AppDemand entries with a type icon chosen by role, then title,
 * content, publish time, poster name and avatar. The avatar loads through Glide and falls back to
 * icon_default_head when the load fails.
 */
package app.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.demand.AppDemand
import com.bumptech.glide.Glide

// 需求列表
class DemandAdapter(context: Context) :
    ClickableListAdapter(context) {
    public override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_demand
    }

    public override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
        val item = getItem(position) as AppDemand
        // Role type 1 selects icon_demand_qiu; every other value selects icon_demand_gong.
        if (item.appDemandRoleType == 1) {
            holder.itemView.findViewById<ImageView>(R.id.iv_type)
                .setImageResource(R.mipmap.icon_demand_qiu)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_type)
                .setImageResource(R.mipmap.icon_demand_gong)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = item.appDemandTitle
        holder.itemView.findViewById<TextView>(R.id.tv_content).text = item.appDemandContent
        // addTime is shown verbatim, followed by a space and the 发布 suffix.
        holder.itemView.findViewById<TextView>(R.id.tv_time).text = item.addTime + " 发布"
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = item.accountName
        Glide.with(context).load(item.headPic).error(R.mipmap.icon_default_head)
            .into(holder.itemView.findViewById<ImageView>(R.id.iv_avatar))
    }
}
