/*
 * Builds the idle-goods home tab: shortcut buttons that navigate by route path, an ad banner, a
 * row of category tabs and a two-column goods grid inside a pull-to-refresh layout. onCreateView
 * inflates the binding, registers the view model as a lifecycle observer and then calls initViews,
 * which starts the ad and category requests and ties each view to the view model's observable
 * data. The category list fills both the tabs and a local list that tab positions index into.
 * Choosing a tab, refreshing or scrolling to the end changes the view model's parent id or page
 * and calls loadIdles, and each page list that comes back redraws the grid and the empty view.
 */
package cn.zaltalia.app.ui.home.unused

import app.adapter.IdleGoodsAdapter
import app.adapter.ItemClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.zaltalia.app.R
import cn.zaltalia.app.entity.unused.IdleBannerAd
import cn.zaltalia.app.entity.unused.IdleList
import cn.zaltalia.app.entity.unused.ProductClass
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.binding.FragmentUnusedBinding
import kotlin.math.abs
import app.util.AppUtils

class UnusedFragment : Fragment() {

    /**
     * Created on first use, which is the addObserver call in onCreateView; ViewModelProvider(this)
     * scopes it to this fragment, so it survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(UnusedViewModel::class.java)
    }

    /**
     * Set in onCreateView and read by onStop and every listener, so touching it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUnusedBinding

    private fun initViews() {
        viewModel.loadAds()
        viewModel.loadChildProductClasses()
        binding.ivMsg.setOnClickListener {
            ARouter.getInstance().build("/message/index").navigation()
        }
        binding.llFbxz.setOnClickListener {
            ARouter.getInstance().build("/unused/add").navigation()
        }
        binding.llXzmmq.setOnClickListener {
            // This is the only shortcut that passes an extra: the int appServiceType, set to 5.
            ARouter.getInstance().build("/unused/crowd").withInt("appServiceType",5).navigation()
        }
        binding.llWfbd.setOnClickListener {
            ARouter.getInstance().build("/unused/my").navigation()
        }
        binding.llSyfl.setOnClickListener {
            ARouter.getInstance().build("/unused/class").navigation()
        }
        // The banner shows the ads' pictures, as NewHomeFragment's banner shows the home ads.
        binding.mainBanner.addBannerLifecycleObserver(viewLifecycleOwner).setIndicator(CircleIndicator(context))
            .setAdapter(object : BannerImageAdapter<IdleBannerAd>(ArrayList()) {
                override fun onBindView(holder: BannerImageHolder, data: IdleBannerAd, position: Int, size: Int) {
                    // A picture that fails to load shows icon_image_placeholder instead.
                    Glide.with(holder.itemView).load(data.AdPic).error(R.drawable.icon_image_placeholder).into(holder.imageView)
                }
            })
        viewModel.getIdleBannerAdList().observe(viewLifecycleOwner) {
            binding.mainBanner.setDatas(it)
            // An empty ad list sets the banner to GONE, so it takes no space above the tabs.
            binding.mainBanner.visibility =  if(it.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.srlLayout.setRefreshHeader(ClassicsHeader(context))
        binding.srlLayout.setRefreshFooter(ClassicsFooter(context))
        // The footer's load-more stays off here, and later pages come from the grid's scroll
        // listener instead.
        binding.srlLayout.setEnableLoadMore(false)
        binding.srlLayout.setOnRefreshListener {
            // Refresh restarts at page 1 and keeps the parent id of the currently selected
            // category.
            viewModel.setPage(1)
            viewModel.loadIdles()
        }
        // Pull-to-refresh is on only while the app bar is fully expanded, at offset 0. At any
        // other offset it is off; for example, an offset of -40 with a totalScrollRange of 200
        // disables it, and so does a fully collapsed bar.
        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, verticalOffset ->
            if (verticalOffset == 0) {
                binding.srlLayout.setEnableRefresh(true)
            } else if (abs(verticalOffset) >= appbar!!.totalScrollRange) {
                binding.srlLayout.setEnableRefresh(false)
            } else {
                binding.srlLayout.setEnableRefresh(false)
            }
        })
        // Mirrors the tabs one-to-one, so a tab's position is also its index in this list, and
        // onTabSelected relies on that to find the category.
        val list = ArrayList<ProductClass>()
        viewModel.getProductClassList().observe(viewLifecycleOwner) { classList ->


            binding.tabList!!.removeAllTabs()
            list.clear()
            (classList as MutableList<ProductClass>).add(0, ProductClass(0, 0, 0, "", "最新发布"))
            list.addAll(classList)
            for (productClass in classList) {
                val tab = binding.tabList!!.newTab()
                tab.setText(productClass.className)
                binding.tabList!!.addTab(tab)
            }
            // classList[0] is now the inserted leading entry, so once the tabs are rebuilt the
            // grid loads for that first tab.
            viewModel.setParentId(classList[0].productClassID)
            viewModel.loadIdles()
        }
        binding.tabList!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 2, for example, reads list[2], which is the second real category,
                // because index 0 holds the leading entry.
                viewModel.setParentId(list[tab.position].productClassID)
                viewModel.setPage(1)
                viewModel.loadIdles()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Only the keyboard's search action opens the search screen, with the typed text as
        // keywords; an empty field sends an empty string. Returning false leaves the event
        // unconsumed.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = binding.etSearch.text.toString()
                ARouter.getInstance().build("/unused/search").withString("keywords", key).navigation()
                AppUtils.hideKeyboardFromView(
                    requireContext(), binding.etSearch
                )
            }
            false
        }
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focusing the search box hides the empty-list message, which shows again only
                // when a later page list arrives empty.
                binding.empty.visibility = View.GONE
            }
        }
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        val adapter = IdleGoodsAdapter(requireContext())
        binding.rvList.adapter = adapter
        // The listener is a nested class with no reference to this fragment, so its clicks can
        // only navigate by route.
        adapter.setClickListener(IdleListClickListener())
        viewModel.getPageList().observe(viewLifecycleOwner) {
            // Both the refresh and load-more indicators are finished on every emission, whichever
            // action started the load.
            binding.srlLayout.finishRefresh()
            binding.srlLayout.finishLoadMore()
            adapter.submitList(it as List<Any>?)
            adapter.notifyDataSetChanged()
            binding.empty.visibility = if (it!!.isEmpty()) View.VISIBLE else View.GONE
        }
        binding.rvList.addOnScrollListener(object : AppUtils.LoadMoreListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image requests pause while the grid is moving and resume once it settles, so
                // scrolling does not start loads for cards that pass by quickly.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(requireContext()).resumeRequests()
                } else {
                    Glide.with(requireContext()).pauseRequests()
                }
            }

            override fun onLoadMore() {
                // Advances the page by one before loading with the same parent id; for example,
                // from page 2 the next request is for page 3.
                viewModel.setPage(viewModel.getPage() + 1)
                viewModel.loadIdles()
            }
        })
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUnusedBinding.inflate(inflater)
        // The view model has to be a lifecycle observer to be registered here, and it follows the
        // fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(binding.llTopLayout).init()
        // initViews reads the binding set above, so it must run after inflate.
        initViews()
        return binding.root
    }

    /**
     * 闲置物品列表点击
     */
    class IdleListClickListener : ItemClickListener<Any> {
        /**
         * Every item is cast to IdleList, so an item of any other type throws ClassCastException
         * here.
         */
        override fun onItemClick(model: Any, position: Int) {
            openDetail(model as IdleList, position)
        }

        override fun onItemSelected(view: Any, selected: Int) {
            onItemSelect(view as IdleList, selected)
        }

        /**
         * 打开闲置物品详情
         *
         * @param model    元素
         * @param position 位置
         */
        fun openDetail(model: IdleList, position: Int) {
            // Only appIdleID is passed, so the detail screen receives nothing else from the list
            // item.
            ARouter.getInstance().build("/unused/detail").withInt("appIdleID", model.appIdleID)
                .navigation()
        }

        /**
         * 选中元素时不做处理
         *
         * @param model    元素
         * @param position 位置
         */
        fun onItemSelect(model: IdleList, position: Int) {}
    }

    override fun onStop() {
        super.onStop()
        // Focus is cleared on stop so that it is not still in the search box when the fragment
        // returns.
        binding!!.etSearch.clearFocus()
    }
}
