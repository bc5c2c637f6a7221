/*
 * Toggles a Dict in a single-select list. Tapping the highlighted item clears it and reports
 * Dict(-1, "") as the no-choice value. Any other tap moves the highlight there and reports that
 * item. The popup is dismissed in both cases.
 */
package cn.zaltalia.app.popup

import app.adapter.ItemClickListener
import cn.zaltalia.app.entity.common.Dict

class AttrItemListener(
    private val dicts: List<Dict>,
    private val adapter: AttrFilterPopup.AttrAdapter,
    private val popup: AttrFilterPopup
) : ItemClickListener<Dict> {

    override fun onItemClick(t: Dict, position: Int) {
        if (dicts[position].isSelected) {
            dicts[position].isSelected = false
            // Only this row changed, so a single-item refresh is enough here.
            adapter.notifyItemChanged(position)
            popup.listener?.onAttrSelected(Dict(-1, ""))
        } else {
            dicts.forEach {
                it.isSelected = false
            }
            dicts[position].isSelected = true
            adapter.notifyDataSetChanged()
            popup.listener?.onAttrSelected(t)
        }
        popup.dismiss()
    }

    override fun onItemPreview(t: Dict, position: Int) {
    }
}
