/*
 * Shows a paged, filterable list of lease listings for the "/industrial/filter" route, with the
 * data coming from a ServiceViewModel. onCreate inflates the binding, injects the routed `type`
 * extra, registers the view model as a lifecycle observer and then calls initViews. initViews sets
 * the view model's starting filters, binds the list and wires four filter popups. Each popup
 * selection writes its filter into the view model, resets page to 1 and reloads, while scrolling
 * to the end raises page by one and loads again. While any popup is open the window is dimmed by
 * onBlur, and its dismiss listener restores it through onFoucs.
 */
package cn.zaltalia.app.ui.industrial

import app.adapter.FactoryAdapter
import app.adapter.ItemClickListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zaltalia.app.GlobalViewModel
import cn.zaltalia.app.R
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.common.AreaList
import cn.zaltalia.app.entity.common.Dict
import cn.zaltalia.app.entity.common.Street
import cn.zaltalia.app.entity.industrial.AppLease
import cn.zaltalia.app.popup.AddressFilterPopup
import cn.zaltalia.app.popup.AreaFilterPopup
import cn.zaltalia.app.popup.AttrFilterPopup
import cn.zaltalia.app.popup.PriceFilterPopup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.binding.ServiceFilterBinding
import app.util.AppUtils

@Route(path = "/industrial/filter")
class ServiceFilterActivity : BaseActivity() {

    /**
     * ARouter.inject in onCreate fills this from the "type" extra. It stays 0 if the caller passes
     * none, and initViews reads it, so injection must happen first.
     */
    @Autowired(name = "type")
    @JvmField
    var type = 0

    /**
     * Starts at 0 and is replaced by the city from the global region data when that data is
     * present.
     */
    var cityId = 0
    /**
     * The provider is first queried when something reads the property, which here is in onCreate
     * once the activity exists.
     */
    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(
            ServiceViewModel::class.java
        )
    }

    private lateinit var binding: ServiceFilterBinding
    /**
     * These local copies are filled by view model observers, and the popups are opened with them,
     * so each popup shows whatever was last emitted at the moment of the tap.
     */
    private val areas = ArrayList<AreaList>()
    private val attributeItems = ArrayList<Dict>()
    private fun initViews() {
        val sUserInfo = GlobalViewModel.getInstance().regionDataInfo
        if (sUserInfo != null) {
            cityId = sUserInfo.CityID
            viewModel.loadAreas(sUserInfo.CityID)
        }
        viewModel.loadAreas(cityId)
        viewModel.loadFactoryTypes(type)
        // title depends on the listing type
        when (type) {
            2 -> {
                binding.navBar.setTitle("厂房出售")
            }
            3 -> {
                binding.navBar.setTitle("厂房租赁")
            }
            1 -> {
                binding.navBar.setTitle("园区直招")
            }
            5 -> {
                binding.navBar.setTitle("找仓库")
            }
        }
        // The factory type is set before the first loadPageList, so the initial page is already
        // filtered by it.
        viewModel.setFactoryType(type)
        viewModel.loadPageList()
        binding.rvList.layoutManager = LinearLayoutManager(this)
        val adapter = FactoryAdapter(this)
        binding.rvList.adapter = adapter
        // Each emission is handed to the adapter whole, notifyDataSetChanged forces a full rebind,
        // and the empty view is shown only when the emitted list has no items.
        viewModel.pageList.observe(this) {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        adapter.setClickListener(LeaseClickListener())
        // Each time the listener reports the end of the list, page is advanced before loading, for
        // example from 1 to 2, with the current filters unchanged.
        binding.rvList.addOnScrollListener(object : AppUtils.LoadMoreListener() {
            override fun onLoadMore() {
                viewModel.page += 1
                viewModel.loadPageList()
            }
        })

        val addressPopup = AddressFilterPopup(this@ServiceFilterActivity)
        binding.llQy.setOnClickListener {
            binding.tvQy.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.ivQy.setImageResource(R.mipmap.icon_arrow_up_red)
            addressPopup.showAddressList(binding.llQy, areas)
            onBlur()
        }
        addressPopup.setOnDismissListener {
            binding.tvQy.setTextColor(resources.getColor(R.color.text_color_333))
            binding.ivQy.setImageResource(R.mipmap.icon_arrow_down)
            onFoucs()
        }
        addressPopup.listener = (object : AddressFilterPopup.AddressSelectListener {
            override fun onAddressSelected(area: AreaList, street: Street) {
                binding.tvQy.text = street.streetName
                viewModel.setAreaId(area.areaID)
                viewModel.setStreetId(street.streetID)
                // Resetting page to 1 makes the new street filter load from the first page instead
                // of the page reached by scrolling.
                viewModel.page = 1
                viewModel.loadPageList()
            }
        })
        viewModel.areas.observe(this) { areaLists ->
            areas.clear()
            // The first area is flagged selected before copying, so the address popup opens with a
            // default highlight.
            if (!areaLists!!.isEmpty()) areaLists[0].isSelected = true
            areas.addAll(areaLists)
        }

        //面积选择
        val areaPopup = AreaFilterPopup(this@ServiceFilterActivity)
        binding.llMj.setOnClickListener {
            binding.tvMj.setTextColor(resources.getColor(R.color.colorPrimary))
            binding.ivMj.setImageResource(R.mipmap.icon_arrow_up_red)
            areaPopup.showAt(binding.llMj)
            onBlur()
        }
        areaPopup.setOnDismissListener {
            binding.tvMj.setTextColor(resources.getColor(R.color.text_color_333))
            binding.ivMj.setImageResource(R.mipmap.icon_arrow_down)
            onFoucs()
        }
        areaPopup.listener = (object : AreaFilterPopup.AreaSelectListener {
            override fun onAreaSelected(area: AreaFilterPopup.AreaBean?) {
                viewModel.page = 1
                // A null choice keeps the earlier area bounds but still reloads from page 1.
                if (area != null) {
                    viewModel.setStartArea(area.min)
                    viewModel.setEndArea(area.max)
                }
                viewModel.loadPageList()
            }
        })

        //价格选择
        val pricePopup = PriceFilterPopup(this@ServiceFilterActivity)
        // Unlike the other filters, the label and arrow are not recolored here; the window is only
        // dimmed.
        binding.llJg.setOnClickListener {
            pricePopup.show(binding.llJg)
            onBlur()
        }
        pricePopup.setOnDismissListener { onFoucs() }
        pricePopup.setOnSelectListener(object : PriceFilterPopup.SelectListener {
            override fun onRangeSelected(range: PriceFilterPopup.AreaBean?) {
                viewModel.page = 1
                if (range != null) {
                    viewModel.setStartPrice(range.min)
                    viewModel.setEndPrice(range.max)
                }
                viewModel.loadPageList()
            }
        })

        //过滤管理
        val attrPopup = AttrFilterPopup(this@ServiceFilterActivity)
        // Attributes for the current type are cached here so the attribute popup can be shown with
        // them later.
        viewModel.factoryAttributes.observe(this) { dicts: List<Dict> ->
            attributeItems.clear()
            attributeItems.addAll(dicts)
        }

        binding.llLx.setOnClickListener {
            attrPopup.showWithItems(binding.llLx, attributeItems)
            onBlur()
        }

        attrPopup.setOnDismissListener {
            binding.tvLx.setTextColor(resources.getColor(R.color.text_color_333))
            binding.ivLx.setImageResource(R.mipmap.icon_arrow_down)
            onFoucs()
        }

        attrPopup.listener = (object : AttrFilterPopup.AttrSelectListener {
            override fun onAttrSelected(dict: Dict) {
                viewModel.page = 1
                // The chosen dictionary entry's id becomes the attribute filter before the reload
                // from page 1.
                if (dict != null) viewModel.setFactoryAttribute(dict.dictionaryID)
                viewModel.loadPageList()
            }
        })
    }

    /**
     * A nested class rather than an inner one, so it holds no reference to the activity. A tap
     * routes to "/industrial/detail" with the listing's AppLeaseID, and a long press does nothing.
     */
    private class LeaseClickListener : ItemClickListener<AppLease> {
        override fun onItemClick(data: AppLease, position: Int) {
            openDetail(data, position)
        }

        override fun onItemSelected(data: AppLease, position: Int) {
            onLongClick(data, position)
        }

        private fun openDetail(data: AppLease, position: Int) {
            ARouter.getInstance()
                .build("/industrial/detail")
                .withInt("AppLeaseID", data.appLeaseID)
                .navigation()
        }

        private fun onLongClick(data: AppLease, position: Int) {}
    }

    /**
     * The binding must exist before setContentView, and injection plus the lifecycle observer must
     * both be in place before initViews reads type and starts loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceFilterBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        setContentView(binding.getRoot())
        lifecycle.addObserver(viewModel)
        initViews()
    }

    /**
     * The window attributes are copied, changed and reassigned because changing alpha does not
     * take effect until they are set again. At 0.7 the screen is dimmed behind the popup, and
     * onFoucs sets it back to 1.
     */
    fun onBlur() {
        val layoutParams = getWindow().attributes
        layoutParams.alpha = 0.7f
        window.attributes = layoutParams
    }

    fun onFoucs() {
        val layoutParams = getWindow().attributes
        layoutParams.alpha = 1f
        getWindow().attributes = layoutParams
    }
}
