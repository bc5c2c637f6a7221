/*
 * Displays City entries, binding each one in one of two row styles chosen by its isCity flag.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.home.City

class LocationAdapter(context: Context) :ClickableListAdapter(context) {
    override fun getLayoutRes(position: Int) = R.layout.item_location

    override fun bindContent(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) as City
        // Only an isCity value of exactly true picks the ll_city style, while false and null both
        // take the tv_curr branch. Each branch sets both visibilities because a recycled row keeps
        // the state of its previous item.
        if (item.isCity == true) {
            holder.itemView.findViewById<TextView>(R.id.tv_curr).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_city).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_city).text = item.CityName
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_curr).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.ll_city).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_curr).text = item.CityName
        }
    }

    /**
     * Lets callers tell the two row kinds apart by position, using the same true-only test as
     * bindContent.
     */
    fun isCityItem(position: Int): Boolean {
        val item = getItem(position) as City
        return item.isCity == true
    }
}
