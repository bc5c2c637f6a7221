/*
 * Shows a paged list from ResumeViewModel in a refresh layout. The view model keeps the page
 * counter, which the activity sets before each loadPageList call: 1 on refresh and +1 on
 * load-more. One observer on pageListLiveData handles every result: it stops both indicators, sets
 * the no-more flag, switches the empty view and replaces the adapter's data.
 */
package cn.zaltalia.app.ui.mine.resume

import app.adapter.ResumeAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.zaltalia.app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import app.binding.MyDeliverBinding

/**
 * 我的投递
 */
@Route(path = "/resume/deliver")
class MyDeliverActivity : BaseActivity() {

    private lateinit var binding: MyDeliverBinding

    private val viewModel: ResumeViewModel by lazy {
        ViewModelProvider(this).get(ResumeViewModel::class.java)
    }

    private fun initViews() {
        binding.srlLayout.setRefreshHeader(ClassicsHeader(this))
        binding.srlLayout.setRefreshFooter(ClassicsFooter(this))
        // pull to refresh: reload from the first page
        binding.srlLayout.setOnRefreshListener {
            // Resetting to 1 before loading makes the refresh start again from the first page.
            viewModel.page = 1
            viewModel.loadPageList()
        }
        // load more: fetch the next page
        binding.srlLayout.setOnLoadMoreListener {
            viewModel.page += 1
            viewModel.loadPageList()
        }

        // Created once; the observer below reuses this adapter for every emission.
        val adapter = ResumeAdapter(this)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.adapter = adapter

        viewModel.loadPageList()
        viewModel.pageListLiveData.observe(this) { list ->
            // stop the refresh and load-more indicators
            binding.srlLayout.finishRefresh()
            binding.srlLayout.finishLoadMore()
            // flags whether every record has been loaded
            binding.srlLayout.setNoMoreData(viewModel.totalCount <= list.size)
            binding.empty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            // A full notifyDataSetChanged follows, so every row is rebound after each emission.
            adapter.submitList(list as List<Any>)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The binding is inflated before initViews uses it; the view model is registered for lifecycle
     * events here and removed in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyDeliverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        lifecycle.addObserver(viewModel)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }
}
