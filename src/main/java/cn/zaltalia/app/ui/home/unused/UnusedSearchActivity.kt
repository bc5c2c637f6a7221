/*
 * Shows idle-goods search results for the keyword and category id passed in as route extras, with
 * tabs of child categories above a paged two-column grid. onCreate inflates the layout and lets
 * ARouter fill the two @Autowired fields. It then registers the view model and calls initViews,
 * which hands the extras to the view model and requests the child categories. Each category
 * emission rebuilds the tabs and the parallel list that tab positions index into, then triggers a
 * load. Tab changes, refresh and load-more adjust the parent id or page before reloading, and each
 * page list updates the grid, whether load-more is allowed, and the empty view.
 */
package cn.zaltalia.app.ui.home.unused

import app.adapter.IdleGoodsAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.unused.IdleList
import cn.zaltalia.app.entity.unused.ProductClass
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.binding.ActivityUnusedSearchBinding

/**
 * 类目二级目录
 */
@Route(path = "/unused/search")
class UnusedSearchActivity : BaseActivity() {
    /**
     * Set in onCreate before initViews runs.
     */
    private lateinit var binding: ActivityUnusedSearchBinding

    private val viewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }

    /**
     * Stays an empty string when the caller passes no keywords extra.
     */
    @JvmField
    @Autowired(name = "keywords")
    var keywords = ""

    /**
     * Stays 0 when no productClassID extra is passed, as happens for a search started from
     * UnusedFragment, which sends only keywords.
     */
    @JvmField
    @Autowired(name = "productClassID")
    var productClassID = 0

    private fun initViews() {
        viewModel.setSearchKey(keywords)
        // The same routed id is given to the view model as both the parent id and the class id.
        viewModel.setProductClassParentId(productClassID!!);
        viewModel.setProductClassId(productClassID);
        viewModel.loadChildProductClasses()
        val list = ArrayList<ProductClass>()
        viewModel.getProductClassList().observe(this) {
                list.clear();
                (it as MutableList<ProductClass>).add(0,ProductClass(0,0,0,"","全部"));
                list.addAll(it);
                binding.tabList.removeAllTabs()
                for(item in  it){
                    val tab = binding.tabList.newTab();
                    tab.setText(item.className);
                    binding.tabList.addTab(tab);
                }
                 if(!it.isEmpty()){
                     viewModel.loadIdles()
                 }else{
                     binding.refreshLayout.setEnableRefresh(false);
                     binding.emptyView.visibility = View.VISIBLE;
                 }

        }
        binding.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 selects the leading 全部 entry, and position n selects the n-th child
                // category.
                viewModel.setParentId(list[tab.position].productClassID)
                viewModel.setPage(1)
                viewModel.loadIdles()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {


            }
        })
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        // Refresh restarts at page 1 for the current parent id.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.setPage(1)
            viewModel.loadIdles()
        }
        // Unlike in the fragment, paging here is driven by the refresh layout's footer.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.setPage(viewModel.getPage() + 1)
            viewModel.loadIdles()
        }
        val adapter = IdleGoodsAdapter(this)
        binding.recyclerList.layoutManager = GridLayoutManager(this,2)
        binding.recyclerList.adapter = adapter
        viewModel.getPageList().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            adapter.submitList(it as List<Any>?)
            adapter.notifyDataSetChanged()
            // Load-more stays on only while fewer items are shown than getAllCount(). For example,
            // with 25 in total, showing 20 keeps it on, and showing 25 after the next page turns
            // it off.
            if (viewModel.getAllCount() <= it.size) {
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
            binding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnusedSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection fills keywords and productClassID, so it must run before initViews reads them.
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }
}
