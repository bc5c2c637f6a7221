/*
 * Shows a drop-down price filter where the user picks either one preset range from a two-column
 * grid or a custom range from a slider, then reports it through SelectListener. The preset list,
 * the selectedRange field and the adapter are shared by the grid click handler, the slider
 * listener and the two buttons. Picking from one source therefore clears the marks of the other.
 * Amounts are held in yuan, while the labels and the slider count in 万元. Nothing is reported until
 * cvLook is clicked, and that click also dismisses the popup.
 */
package cn.zaltalia.app.popup

import app.adapter.ClickableListAdapter
import app.adapter.ItemClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.zaltalia.app.R
import cn.zaltalia.app.custom.RangeSeekBar
import app.binding.PopupPriceFilterBinding

class PriceFilterPopup : PopupWindow {

    /**
     * Each constructor stores the context before calling initViews, because the lazy binding
     * inflates with mContext and would throw if mContext were read before it is assigned.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mContext = context
        initViews()
    }

    /**
     * Receives the chosen range when cvLook is clicked. The value is null if no grid entry, slider
     * move or reset has happened since the popup was built.
     */
    interface SelectListener {
        fun onRangeSelected(data: AreaBean?)
    }

    /**
     * One price option, with min and max in yuan, so 100万 is 100 * 10000 = 1,000,000. isSelected
     * drives the highlight in PriceAdapter and is rewritten by every handler in initViews.
     */
    data class AreaBean(
        var text: String,
        var min: Int,
        var max: Int,
        var isSelected: Boolean
    )

    private lateinit var mContext: Context
    private val binding by lazy {
        PopupPriceFilterBinding.inflate(LayoutInflater.from(mContext))
    }
    private var listener: SelectListener? = null
    /**
     * Holds the last choice from the grid, the slider or the reset button, and is what cvLook
     * hands to the listener.
     */
    private var selectedRange: AreaBean? = null

    /**
     * Runs once from each constructor. It attaches the inflated layout, makes the popup full width
     * and focusable with outside touches enabled, and wires every handler to the same local list.
     */
    fun initViews() {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        isFocusable = true
        isOutsideTouchable = true
        binding.rvList.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = PriceAdapter(mContext)
        binding.rvList.adapter = adapter
        // Bounds are in yuan: the second entry spans 0 to 1,000,000 and the third spans 1,000,000
        // to 2,000,000. The first entry carries -1 for both bounds, the same values cvReset
        // stores, and the last entry has max 0.
        val list = arrayListOf(
            AreaBean("不限", -1, -1, false),
            AreaBean("100万元以下", 0, 100 * 10000, false),
            AreaBean("100万-200万元", 100 * 10000, 2 * 100 * 10000, false),
            AreaBean("200万-300万元", 2 * 100 * 10000, 3 * 100 * 10000, false),
            AreaBean("300万-400万元", 3 * 100 * 10000, 4 * 100 * 10000, false),
            AreaBean("400万-500万元", 4 * 100 * 10000, 5 * 100 * 10000, false),
            AreaBean("500万元以上", 5 * 100 * 10000, 0, false)
        )
        // The handlers below change isSelected on the elements of this list and then call
        // notifyDataSetChanged so the grid redraws.
        adapter.submitList(list as List<Any>)
        adapter.notifyDataSetChanged()
        adapter.setClickListener(object : ItemClickListener<AreaBean> {
            override fun onItemSelected(t: AreaBean, position: Int) {

            }

            // Makes the tapped entry the only selected one and the current range, then resets the
            // slider so its old values are not shown as a second choice.
            override fun onItemClick(t: AreaBean, position: Int) {
                list.forEach { it.isSelected = false }
                list[position].isSelected = true
                selectedRange = t
                adapter.notifyDataSetChanged()
                binding.rsbBar.reset()
            }

        })
        // Passes selectedRange as it is, possibly null, and closes the popup.
        binding.cvLook.setOnClickListener {
            listener?.onRangeSelected(selectedRange)
            dismiss()
        }
        // Stores -1/-1 with empty text, matching the first entry's bounds, and clears every grid
        // highlight.
        binding.cvReset.setOnClickListener {
            selectedRange = AreaBean("", -1, -1, false)
            list.forEach { it.isSelected = false }
            adapter.notifyDataSetChanged()
        }
        binding.rsbBar.setStep(10)
        binding.rsbBar.setUnit("万元")
        binding.rsbBar.setListener(object: RangeSeekBar.RangeChangeListener{
            // A slider move deselects all grid entries, so only the slider range remains as the
            // current choice.
            override fun onRangeChanged(min: Int, max: Int) {
                list.forEach { it.isSelected = false }
                adapter.notifyDataSetChanged()
                // Slider values are in 万元, stored in yuan: 20 becomes 200000.
                selectedRange = AreaBean("",min*10000,max*10000,false)
            }
        })
    }

    fun setOnSelectListener(l: SelectListener?) {
        this.listener = l
    }

    /**
     * Anchors the popup below the given view.
     */
    fun show(view: View) {
        showAsDropDown(view)
    }

    /**
     * Renders each AreaBean as a grid cell, taking text and background colors from isSelected. The
     * single layout is returned whatever the view type.
     */
    class PriceAdapter(context: Context) : ClickableListAdapter(context) {
        override fun getLayoutRes(type: Int): Int {
            return R.layout.item_area_filter
        }

        override fun bindContent(holder: ItemViewHolder, position: Int) {
            val data = getItem(position) as AreaBean
            val text = holder.itemView.findViewById<TextView>(R.id.tv_text)
            text.text = data.text
            holder.itemView.findViewById<TextView>(R.id.tv_text).setTextColor(
                if (data.isSelected)
                    context.resources.getColor(R.color.colorPrimary)
                else
                    context.resources.getColor(R.color.text_color_333)
            )
            holder.itemView.findViewById<ConstraintLayout>(R.id.cl_main).setBackgroundResource(
                if (data.isSelected)
                    R.drawable.bg_filter_selected
                else
                    R.drawable.bg_filter_normal
            )

        }

    }

}
