/*
 * Makes preset area ranges single-select. A click clears every flag, marks the tapped item and
 * stores it as the popup's selectedArea.
 */
package cn.zaltalia.app.popup

import app.adapter.ItemClickListener

class AreaItemListener(
    private val areaList: ArrayList<AreaFilterPopup.AreaBean>,
    private val popup: AreaFilterPopup,
    private val adapter: AreaFilterPopup.AreaRangeAdapter
) : ItemClickListener<AreaFilterPopup.AreaBean> {

    override fun onItemClick(t: AreaFilterPopup.AreaBean, position: Int) {
        areaList.forEach {
            it.isSelected = false
        }

        areaList[position].isSelected = true
        popup.selectedArea = t
        adapter.notifyDataSetChanged()
        // Clearing both inputs means onConfirmClick finds them empty and leaves the preset in
        // selectedArea.
        popup.binding.nivMin.reset()
        popup.binding.nivMin.number = ""
        popup.binding.nivMax.reset()
        popup.binding.nivMax.number = ""
    }

    override fun onItemPreview(t: AreaFilterPopup.AreaBean, position: Int) {
    }
}
