/*
 * Shows the industrial property search screen. It seeds ServiceViewModel with the user's region
 * from GlobalViewModel. Tabs, the search box and scrolling change its factory type, name filter
 * and page number, then call loadPageList. The screen renders whatever pageList emits, showing the
 * empty view when a page is empty. Category shortcuts open the filter route with a type code, and
 * clicking a row opens the detail route.
 */
package cn.zaltalia.app.ui.industrial

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FactoryAdapter
import app.binding.ServiceBinding
import app.util.AppUtils
import cn.zaltalia.app.GlobalViewModel
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.common.Dict
import cn.zaltalia.app.entity.industrial.AppLease
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ktx.immersionBar

@Route(path = "/industrial/index")
class ServiceActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initViews, which every view access depends on.
     */
    private lateinit var binding: ServiceBinding

    /**
     * Created on first access, which happens in onCreate when it is registered as a lifecycle
     * observer.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    /**
     * A tab's position indexes this list, and its dictionaryID becomes the factory type. The IDs
     * skip 4, so the last tab (position 4) sends 5, and "all" sends -1.
     */
    private val tabList = arrayListOf(
        Dict(-1, "全部"),
        Dict(1, "园区直招"),
        Dict(2, "厂房出售"),
        Dict(3, "厂房租赁"),
        Dict(5, "找仓库")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)

        // 设置状态栏
        immersionBar {
            statusBarDarkFont(true)
            titleBar(binding.navBar)
        }

        // Lets the ViewModel receive this activity's lifecycle events.
        this.lifecycle.addObserver(viewModel)

        initViews()

    }

    /**
     * Drops focus from the search box so it is not still focused when the screen is shown again.
     */
    override fun onStop() {
        super.onStop()
        binding.etSearch.clearFocus()
    }

    /**
     * 点击屏幕非输入框位置时，隐藏软键盘
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // An activity's onTouchEvent only sees touches that no view consumed, which is why it
        // works as an "outside the input" signal.
        binding.etSearch.clearFocus()
        AppUtils.hideKeyboardFromView(this, binding.etSearch)
        return super.onTouchEvent(event)
    }

    private fun initViews() {

        // 获取当前用户的位置
        val globalViewModel = GlobalViewModel.getInstance()
        val regionInfo = globalViewModel.regionDataInfo
        if (regionInfo != null) {
            viewModel.setProvinceId(regionInfo.ProvinceID)
            viewModel.setCityId(regionInfo.CityID)
            // Province 0 means none was chosen. Only the label falls back to the default city,
            // while the IDs are still passed on as they are.
            if (regionInfo.ProvinceID == 0) {
                // 未选择省份时默认显示深圳市
                binding.tvAddress.text = "深圳市"
            } else {
                binding.tvAddress.text = regionInfo.CityName
            }
            // 加载数据
            viewModel.loadPageList()
        }

        // 加载列表
        viewModel.loadPageList()

        // 地址点击
        binding.llLocation.setOnClickListener {
            ARouter.getInstance().build("/location/index").navigation()
        }

        // 园区直招
        binding.llYqzz.setOnClickListener {
            ARouter.getInstance().build("/industrial/filter")
                .withInt("type", 1).navigation()
        }

        // 厂房出售
        binding.llCfcs.setOnClickListener {
            ARouter.getInstance().build("/industrial/filter")
                .withInt("type", 2).navigation()
        }

        // 厂房租赁
        binding.llCfzl.setOnClickListener {
            ARouter.getInstance().build("/industrial/filter")
                .withInt("type", 3).navigation()
        }

        // 找仓库
        binding.llZck.setOnClickListener {
            ARouter.getInstance().build("/industrial/filter")
                .withInt("type", 5).navigation()
        }

        // Offset 0 is fully expanded. For example, with a scroll range of 300, an offset of -300
        // counts as collapsed. The second nav bar then appears and the immersion bar is re-pointed
        // to it, and any offset in between hides it.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                // 展开
                binding.navBar2.visibility = View.GONE
            } else {
                if (kotlin.math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    // 折叠
                    binding.navBar2.visibility = View.VISIBLE
                    immersionBar {
                        statusBarDarkFont(true)
                        titleBar(binding.navBar2)
                    }
                } else {
                    // 中间状态
                    binding.navBar2.visibility = View.GONE
                }
            }
        })

        // 添加 Tab 项
        for (item in tabList) {
            // Tabs are added before the selection listener is attached, so the first tab's
            // automatic selection does not trigger a load.
            val newTab = binding.tabList.newTab()
            newTab.setText(item.dictionaryName)
            binding.tabList.addTab(newTab)
        }

        // tab 切换选中回调
        binding.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.setFactoryType(tabList[tab.position].dictionaryID)
                // A new type filter restarts from page 1.
                viewModel.page = 1
                viewModel.loadPageList()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // 搜索输入框回车触发搜索
        binding.etSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // Only the IME search action triggers this. It resets to page 1 with the typed
                // name as the filter. Returning false leaves the editor's default handling in
                // place.
                viewModel.page = 1
                viewModel.setFactoryName(binding.etSearch.text.toString())
                viewModel.loadPageList()
                AppUtils.hideKeyboardFromView(this, binding.etSearch)
            }
            false
        }

        binding.etSearch.setOnFocusChangeListener { view, b ->
            if (b) {
                // Hides the empty-state view while the user is typing.
                binding.empty.visibility = View.GONE
            }
        }

        // 租赁列表
        binding.rvList.layoutManager = LinearLayoutManager(this)
        val adapter = FactoryAdapter(this)
        binding.rvList.adapter = adapter
        viewModel.pageList.observe(this, LeaseListObserver {
            // Each emission replaces the whole list in the adapter and redraws every row. The
            // empty view is shown exactly when the list has no items.
            val list = it as List<AppLease>
            adapter.submitList(list as List<Any>)
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        })
        // A row click makes LeaseClickListener navigate to the detail route with that lease's ID.
        adapter.setClickListener(LeaseClickListener())
        binding.rvList.addOnScrollListener(object : AppUtils.LoadMoreListener() {
            override fun onLoadMore() {
                // The page number is increased before loading, so loadPageList fetches the next
                // page.
                viewModel.page += 1
                viewModel.loadPageList()
            }
        })
    }

}
