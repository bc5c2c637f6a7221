/*
 * Shows a drop-down two-column grid of Dict items. Each tap is handled by AttrItemListener, which
 * toggles the item, reports it through listener and dismisses, so there is no confirm step.
 * Selection state lives in each Dict's isSelected flag. Because that flag lives on the objects,
 * passing the same objects again keeps the highlight.
 */
package cn.zaltalia.app.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ClickableListAdapter
import app.binding.PopupAttrFilterBinding
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.common.Dict

class AttrFilterPopup : PopupWindow {
    private lateinit var mContext: Context
    private val binding: PopupAttrFilterBinding by lazy {
        createBinding(
            this
        )
    }

    constructor(context: Context) : super(context) {
        this.mContext = context
        setupView()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        setupView()

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        setupView()

    }

    private fun createBinding(popup: AttrFilterPopup): PopupAttrFilterBinding {
        val mInflater = LayoutInflater.from(popup.mContext)
        return PopupAttrFilterBinding.inflate(mInflater)
    }

    fun setupView() {
        contentView = binding.root
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null) // 设置背景为空
        isFocusable = true // 让弹窗获取焦点
        isOutsideTouchable = true // 点击外部时消失

    }

    /**
     * A new adapter and click listener are made on each call, with the same list handed to both so
     * flag changes show in the grid.
     */
    fun showWithItems(view: View, list: List<Dict>) {
        binding.rvList.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = AttrAdapter(mContext)
        binding.rvList.adapter = adapter

        adapter.submitList(list as List<Any>)
        adapter.notifyDataSetChanged()

        adapter.setClickListener(
            AttrItemListener(dicts = list, adapter = adapter, popup = this)
        )

        showAsDropDown(view)
    }

    interface AttrSelectListener {
        fun onAttrSelected(dict: Dict)
    }

    /**
     * When null, a tap still updates the flags and dismisses the popup but reports nothing.
     */
    var listener: AttrSelectListener? = null

    /**
     * Uses the same item layout and highlight rules as AreaFilterPopup.AreaRangeAdapter, with the
     * text taken from dictionaryName.
     */
    class AttrAdapter(context: Context) : ClickableListAdapter(context) {
        override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
            val item = getItem(position) as Dict
            holder.itemView.findViewById<TextView>(R.id.tv_text).text = item.dictionaryName
            holder.itemView.findViewById<TextView>(R.id.tv_text).setTextColor(
                context.resources.getColor(
                    if (item.isSelected) R.color.colorPrimary else R.color.text_color_333
                )
            )
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main).setBackgroundResource(
                if (item.isSelected) R.drawable.bg_filter_selected else R.drawable.bg_filter_normal
            )
        }

        override fun getLayoutRes(position: Int): Int {
            return R.layout.item_area_filter
        }

    }
}
