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
import app.binding.AreaFilterPopupBinding
import cn.zaltalia.app.R
import com.netease.yunxin.kit.common.utils.StringUtils

class AreaFilterPopup : PopupWindow {
    private lateinit var mContext: Context
    /**
     * Internal so AreaItemListener can clear both number inputs when a preset is tapped.
     */
    internal val binding: AreaFilterPopupBinding by lazy {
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

    private fun createBinding(popup: AreaFilterPopup): AreaFilterPopupBinding {
        val mInflater = LayoutInflater.from(popup.mContext)
        return AreaFilterPopupBinding.inflate(mInflater)
    }

    fun setupView() {
        contentView = binding.root
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null) // 设置背景为空
        isFocusable = true // 让弹窗获取焦点
        isOutsideTouchable = true // 点击外部时消失


        // The preset ranges are laid out two per row.
        binding.rvList.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = AreaRangeAdapter(mContext)
        binding.rvList.adapter = adapter
        // Neighbouring ranges share their endpoints, for example 200 to 500 and then 500 to 1000.
        // The last entry uses max = 0 for "no upper bound", while typed input and reset use -1 for
        // a missing end.
        val list = arrayListOf(
            AreaBean(
                text = "200㎡以下",
                min = 0,
                max = 200
            ),
            AreaBean(
                text = "200㎡-500㎡",
                min = 200,
                max = 500
            ),
            AreaBean(
                text = "500㎡-1000㎡",
                min = 500,
                max = 1000
            ),
            AreaBean(
                text = "1000㎡-2000㎡",
                min = 1000,
                max = 2000
            ),
            AreaBean(
                text = "2000㎡-3000㎡",
                min = 2000,
                max = 3000
            ),
            AreaBean(
                text = "3000㎡-5000㎡",
                min = 3000,
                max = 5000
            ),
            AreaBean(
                text = "5000㎡以上",
                min = 5000,
                max = 0
            )
        )
        adapter.submitList(list as List<Any>)
        adapter.notifyDataSetChanged()

        adapter.setClickListener(AreaItemListener(list, this,  adapter))

        // Focusing either bound input clears the preset highlight, so typed numbers replace the
        // preset choice.
        binding.nivMin.setFocusChangedListener { view, b ->
            if (b) {
                list.forEach {
                    it.isSelected = false
                }
                adapter.notifyDataSetChanged()
            }
        }

        binding.nivMax.setOnFocusChangeListener { view, b ->
            if (b) {
                list.forEach {
                    it.isSelected = false
                }
                adapter.notifyDataSetChanged()
            }
        }

        binding.cvLook.setOnClickListener {
            onConfirmClick(it)
        }
        // Reset stores -1 for both ends rather than null, so a confirm with empty inputs reports
        // an explicit "no range".
        binding.cvReset.setOnClickListener {
            selectedArea = AreaBean(
                text = "",
                min = -1,
                max = -1
            )
            list.forEach {
                it.isSelected = false
            }
            adapter.notifyDataSetChanged()
            binding.nivMin.reset()
            binding.nivMin.number = ""
            binding.nivMax.reset()
            binding.nivMax.number = ""
        }
    }

    /**
     * Later checks override earlier ones. For example, min "100" with max "" gives (100, -1), and
     * "100" with "300" gives (100, 300). When both inputs are empty, selectedArea keeps the preset
     * or reset value. toInt throws on text that isn't an Int.
     */
    private fun onConfirmClick(it: View?) {
        val max = binding.nivMax.number
        val min = binding.nivMin.number
        // 未填写的一端用 -1 表示
        if(StringUtils.isNotEmpty(max)){
            selectedArea =AreaBean(
                text = "",
                min = -1,
                max = max!!.toInt()
            )
        }
        if(StringUtils.isNotEmpty(min)){
            selectedArea = AreaBean(
                text = "",
                min = min!!.toInt(),
                max = -1
            )
        }
        if(StringUtils.isNotEmpty(max) && StringUtils.isNotEmpty(min)){
            selectedArea = AreaBean(
                text = "",
                min = min!!.toInt(),
                max = max!!.toInt()
            )
        }

        // Null reaches the listener if nothing was tapped, typed or reset since the popup was
        // created.
        listener?.onAreaSelected(selectedArea)
        dismiss()
    }

    /**
     * Written by preset taps, reset and confirm. It stays null until one of those runs.
     */
    internal var selectedArea: AreaBean? = null
    fun showAt(view: View) {
        showAsDropDown(view)
    }

    interface AreaSelectListener {
        fun onAreaSelected(areaBean: AreaBean?)
    }

    var listener: AreaSelectListener? = null

    data class AreaBean(
        val text: String,
        val min: Int,
        val max: Int,
        var isSelected: Boolean = false
    )

    /**
     * Text colour and background follow each item's isSelected flag, so callers must notify the
     * adapter after changing flags.
     */
    class AreaRangeAdapter(context: Context) : ClickableListAdapter(context) {
        override fun bindContent(holder: ClickableListAdapter.ItemViewHolder, position: Int) {
            val item = getItem(position) as AreaBean
            holder.itemView.findViewById<TextView>(R.id.tv_text).text = item.text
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
