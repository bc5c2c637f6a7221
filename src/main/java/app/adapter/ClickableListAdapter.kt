/*
 * Provides a base RecyclerView list adapter: subclasses choose the row layout and fill each row in
 * bindContent, and one shared listener receives taps and long presses. Items are held as Any and
 * compared through ItemDiffCallback, so subclasses cast getItem results to their own entity type.
 * onCreateViewHolder inflates the row, and onBindViewHolder forwards to bindHolder, which binds
 * the content and then attaches the click handlers.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class ClickableListAdapter(val context: Context) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    private var clickListener: ItemClickListener<Any?>? = null

    fun getItemClickListener(): ItemClickListener<Any?>? = clickListener

    @Suppress("UNCHECKED_CAST")
    fun setItemClickListener(listener: ItemClickListener<*>?) {
        clickListener = listener as ItemClickListener<Any?>?
    }

    fun setClickListener(listener: ItemClickListener<*>?) = setItemClickListener(listener)

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views = HashMap<Any, Any>()
    }

    @LayoutRes
    abstract fun getLayoutRes(position: Int): Int

    abstract fun bindContent(holder: ItemViewHolder, position: Int)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as ItemViewHolder, position)
    }

    open fun bindHolder(holder: ItemViewHolder, position: Int) {
        bindContent(holder, position)
        // The click callbacks report the item and position current when the row is pressed.
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) clickListener?.onItemClick(getItem(pos), pos)
        }
        holder.itemView.setOnLongClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) clickListener?.onItemSelected(getItem(pos), pos)
            // Returning true consumes the long press, so a normal click does not follow it.
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(context).inflate(getLayoutRes(viewType), parent, false)
        return ItemViewHolder(view)
    }
}
