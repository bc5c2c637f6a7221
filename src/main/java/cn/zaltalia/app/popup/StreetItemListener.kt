/*
 * Makes streets single-select, reports the area at the popup's selectedIndex with the tapped
 * street, then dismisses. streetList is the popup's own list, refilled in place on area clicks, so
 * positions match the rows shown.
 */
package cn.zaltalia.app.popup

import app.adapter.ItemClickListener
import app.adapter.StreetAdapter
import cn.zaltalia.app.entity.common.AreaList
import cn.zaltalia.app.entity.common.Street

class StreetItemListener(
    private val streetList: ArrayList<Street>,
    private val adapter: StreetAdapter,
    private val popup: AddressFilterPopup,
    private val areaList: List<AreaList>
) : ItemClickListener<Street> {

    override fun onItemClick(t: Street, position: Int) {
        streetList.forEach {
            it.isSelected = false
        }

        streetList[position].isSelected = true

        adapter.notifyDataSetChanged()
        popup.listener?.onAddressSelected(
            areaList[popup.selectedIndex],
            streetList[position]
        )
        popup.dismiss()
    }

    override fun onItemPreview(t: Street, position: Int) {
    }
}
