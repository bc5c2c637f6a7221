/*
 * Shows a drop-down popup with two vertical lists, areas in rvList1 and the streets of one area in
 * rvList2. showAddressList fills both lists, starting from the area at selectedIndex. An area
 * click moves selectedIndex and refills the shared streets list in place. A street click goes to
 * StreetItemListener, which reads selectedIndex and the same streets list, reports the area and
 * street through listener, then dismisses. listener should be set before the user taps a street,
 * or the choice is not reported.
 */
package cn.zaltalia.app.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.AreaAdapter
import app.adapter.ItemClickListener
import app.adapter.StreetAdapter
import app.binding.PopupAddressBinding
import app.util.DensityUtils
import cn.zaltalia.app.entity.common.AreaList
import cn.zaltalia.app.entity.common.Street

class AddressFilterPopup
    : PopupWindow {
    private lateinit var mContext: Context
    // Lazy so it is inflated on first use in setupView, after each constructor has set mContext,
    // which createBinding needs.
    private val binding: PopupAddressBinding by lazy {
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

    private fun createBinding(popup: AddressFilterPopup): PopupAddressBinding {
        val mInflater = LayoutInflater.from(popup.mContext)
        return PopupAddressBinding.inflate(mInflater)
    }


    fun setupView() {
        contentView = binding.root
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        // Fixed height of 600 dp, converted to pixels for the current screen density.
        setHeight(DensityUtils.dp2px(mContext, 600f)) // 设置为固定高度，或者使用 ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null) // 设置背景为空
        isFocusable = true // 让弹窗获取焦点
        isOutsideTouchable = true // 点击外部时消失
    }

    // Index of the chosen area in the list given to showAddressList; StreetItemListener reads it
    // to know which area a street belongs to.
    internal var selectedIndex = 0

    fun showAddressList(view: View, list: List<AreaList>) {
        val streets = ArrayList<Street>()
        val areaAdapter = AreaAdapter(mContext)
        binding.rvList1.layoutManager = LinearLayoutManager(mContext)
        binding.rvList1.adapter = areaAdapter
        areaAdapter.submitList(list as List<Any>)
        areaAdapter.notifyDataSetChanged()
        val streetAdapter = StreetAdapter(mContext)
        binding.rvList2.layoutManager = LinearLayoutManager(mContext)
        binding.rvList2.adapter = streetAdapter

        streets.clear()
        // Needs list to have an entry at selectedIndex. The value kept from an earlier call
        // decides which area's streets are shown first.
        streets.addAll(list[selectedIndex].streetList)
        streetAdapter.submitList(streets as List<Any>)
        streetAdapter.notifyDataSetChanged()

        areaAdapter.setClickListener(object : ItemClickListener<AreaList> {

            override fun onItemClick(t: AreaList, position: Int) {
                selectedIndex = position
                list.forEach {
                    it.isSelected = false
                }
                list[position].isSelected = true
                areaAdapter.notifyDataSetChanged()
                // streets is the same ArrayList passed to StreetItemListener, so it is refilled in
                // place rather than replaced. This keeps the listener's positions matching the
                // rows shown. Example: picking area 2 with streets A and B clears the list, adds A
                // and B, and highlights A.
                streets.clear()
                streets.addAll(list[selectedIndex].streetList)
                if (!streets.isEmpty()) {
                    streets[0].isSelected = true
                }
                streetAdapter.submitList(streets as List<Any>)
                streetAdapter.notifyDataSetChanged()

            }

            override fun onItemPreview(t: AreaList, position: Int) {
            }

        })

        streetAdapter.setClickListener(
            StreetItemListener(
                streetList = streets,
                adapter = streetAdapter,
                popup = this,
                areaList = list
            )
        )

        // Anchored below the given view.
        showAsDropDown(view)
    }

    interface AddressSelectListener {
        fun onAddressSelected(areaBean: AreaList, streetBean: Street)
    }

    // Receives the chosen area and street; when null, a street click still dismisses the popup but
    // reports nothing.
    var listener: AddressSelectListener? = null
}
