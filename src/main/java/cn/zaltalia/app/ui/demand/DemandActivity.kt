/*
 * Shows a paged list of demands that can be filtered by type tab or by a title search. `initViews`
 * asks the view model for the types, and every emission of that list rebuilds the tabs and loads a
 * page. Tab selection, search, pull-to-refresh and load-more each set page number, type and title
 * on `DemandViewModel`, then call `loadPage`. The observed demand list refills the adapter and
 * sets the refresh, load-more and empty states. Touches that reach the activity clear the search
 * focus and hide the keyboard.
 */
package cn.zaltalia.app.ui.demand

import app.adapter.DemandAdapter
import app.adapter.ItemClickListener
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityDemandBinding
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.demand.AppDemand
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.util.AppUi
import app.util.AppUtils

@Route(path = "/demand/index")
class DemandActivity : BaseActivity() {
    lateinit var binding: ActivityDemandBinding

    /**
     * Created lazily on first use, so `this` is a fully constructed activity when the provider is
     * built.
     */
    private val viewModel: DemandViewModel by lazy {
        ViewModelProvider(this).get(DemandViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDemandBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)
        // Registering the view model as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        initViews()
    }

    private fun initViews() {
        viewModel.loadTypes()

        val typesLiveData = viewModel.getTypeList()
        // Tabs are cleared before re-adding, so a repeated emission never duplicates tabs, and
        // each tab's tag keeps its type's dictionary ID.
        typesLiveData.observe(this, { types ->
            binding!!.tabList.removeAllTabs()
            for (type in types) {
                val tab = binding!!.tabList.newTab()
                tab.tag = type.dictionaryID
                tab.text = type.dictionaryName
                binding!!.tabList.addTab(tab)
            }
            viewModel.loadPage()
        })

        binding!!.btnAdd.setOnClickListener { v ->
            if (AppUi.isLoggedIn()) {
                ARouter.getInstance().build("/demand/add")
                        .navigation()
            } else {
                // Logged-out users go to login with this screen's route passed as "path".
                ARouter.getInstance().build("/login/index")
                        .withString("path", "/demand/index")
                        .navigation()
            }
        }

        binding!!.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The type is looked up by tab position, which matches the list index because tabs
                // were added in list order. The current search text is kept, so tab and title
                // filters combine.
                viewModel.setPageNo(1)
                val types = viewModel.getTypeList().value
                if (types != null) {
                    viewModel.setDemandType(types[tab.position].dictionaryID)
                }
                viewModel.setTitle(binding!!.etSearch.text.toString())
                viewModel.loadPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        val el = this
        binding!!.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                el.viewModel.setPageNo(1)
                // A search clears the type filter with -1 and searches by title only. Returning
                // false leaves the editor's own handling of the action in place.
                el.viewModel.setDemandType(-1)
                el.viewModel.setTitle(el.binding!!.etSearch.text.toString())
                el.viewModel.loadPage()
                AppUtils.hideKeyboardFromView(el, el.binding!!.etSearch)
            }
            return@setOnEditorActionListener false
        }
        binding!!.etSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Hides the empty placeholder while the user is typing a query.
                el.binding!!.empty.visibility = View.GONE
            }
        }

        binding!!.rvList.layoutManager = LinearLayoutManager(this)
        val demandAdapter = DemandAdapter(this)
        binding!!.rvList.adapter = demandAdapter
        val dataLivedata = viewModel.getDemandList()
        dataLivedata.observe(this, Observer<List<AppDemand>> { demands ->
            demandAdapter.submitList(demands)
            demandAdapter.notifyDataSetChanged()
            // Both indicators are stopped because either a refresh or a load-more may have
            // produced this emission.
            binding!!.srlLayout.finishLoadMore()
            binding!!.srlLayout.finishRefresh()
            // Load-more stays enabled only while fewer items are shown than the total. With 20 of
            // 45 loaded it is on; with 45 of 45 it turns off.
            binding!!.srlLayout.setEnableLoadMore(demands.size < viewModel.getTotalCount())
            if (demands.isEmpty()) {
                binding!!.empty.visibility = View.VISIBLE
            } else {
                binding!!.empty.visibility = View.GONE
            }
        })
        demandAdapter.setClickListener(DemandItemClickAdapter())

        binding!!.srlLayout.setRefreshHeader(ClassicsHeader(this))
        binding!!.srlLayout.setRefreshFooter(ClassicsFooter(this))
        binding!!.srlLayout.setOnRefreshListener { refreshLayout ->
            el.viewModel.setPageNo(1)
            el.viewModel.loadPage()
        }
        binding!!.srlLayout.setOnLoadMoreListener { refreshLayout ->
            el.viewModel.setPageNo(el.viewModel.getPageNo() + 1)
            el.viewModel.loadPage()
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing focus on stop keeps the search box from holding focus when the screen returns.
        binding!!.etSearch.clearFocus()
    }

    /**
     * A normal click casts the item to `AppDemand` and opens its detail page by ID. An item of any
     * other type makes the cast throw.
     */
    class DemandItemClickAdapter : ItemClickListener<Any> {
        override fun onItemSelected(`object`: Any, position: Int) {
            onLongClickItem(`object` as AppDemand, position)
        }

        fun openDetail(t: AppDemand, position: Int) {
            ARouter.getInstance().build("/demand/detail")
                    .withInt("demandId", t!!.appDemandID)
                    .navigation()
        }

        fun onLongClickItem(t: AppDemand, position: Int) {

        }

        override fun onItemClick(`object`: Any, position: Int) {
            openDetail(`object` as AppDemand, position)
        }
    }

    /**
     * Touches that no child view consumes land here. They drop search focus and hide the keyboard
     * before the default handling runs.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        binding!!.etSearch.clearFocus()
        AppUtils.hideKeyboardFromView(this, binding!!.etSearch)
        return super.onTouchEvent(event)
    }
}
