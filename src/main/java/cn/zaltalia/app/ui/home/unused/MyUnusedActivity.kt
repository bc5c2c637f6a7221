/*
 * Shows a two-column grid of idle items that are loaded page by page through UnusedViewModel, with
 * pull-to-refresh and load-more. Refresh sets the page back to 1 and load-more adds one to it, and
 * both then call loadIdlePageBySearch. The observer of getPageList is the single place that reacts
 * to results. It fills IdleAdapter, switches the empty view, stops both refresh animations and
 * turns off load-more once everything is shown. Tapping an item opens the detail route with its
 * appIdleID, and the add card opens the add route and closes this screen.
 */
package cn.zaltalia.app.ui.home.unused

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.IdleAdapter
import app.adapter.ItemClickListener
import app.binding.ActivityMyBinding
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.unused.IdleList
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

@Route(path = "/unused/my")
class MyUnusedActivity : BaseActivity() {
    private lateinit var binding: ActivityMyBinding
    private val viewModel: UnusedViewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // Registers the view model as a lifecycle observer, so it receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
        initViews()
    }

    private fun initViews() {
        binding.srlLayout.setRefreshHeader(ClassicsHeader(context))
        binding.srlLayout.setRefreshFooter(ClassicsFooter(context))
        binding.srlLayout.setOnRefreshListener { refreshLayout ->
            viewModel.setPage(1)
            // The observer turns load-more off once every item is shown, so a refresh has to turn
            // it back on.
            binding.srlLayout.setEnableLoadMore(true)
            viewModel.loadIdlePageBySearch()
        }

        binding.srlLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.setPage(viewModel.getPage()+1)
            viewModel.loadIdlePageBySearch()
        }

        binding.cvAdd.setOnClickListener {
            ARouter.getInstance().build("/unused/add").navigation()
            this.finish()
        }

        // The load starts before the observer below is attached, and LiveData still hands the
        // latest value to an observer once it becomes active.
        viewModel.loadIdlePageBySearch()
        binding.rvList.layoutManager=GridLayoutManager(this,2)
        val adapter=IdleAdapter(this)
        binding.rvList.adapter=adapter
        viewModel.getPageList().observe(this){
            if(it.isEmpty()){
                binding.llEmpty.setVisibility(View.VISIBLE)
            }else{
                binding.llEmpty.setVisibility(View.GONE)
            }
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
            // The observer cannot tell whether a refresh or a load-more caused the update, so it
            // ends both animations.
            binding.srlLayout.finishRefresh()
            binding.srlLayout.finishLoadMore()
            // For example, with getAllCount 25 and 25 items observed, load-more is turned off;
            // with 24 items it stays on.
            if(viewModel.getAllCount()<=it.size){
                binding.srlLayout.setEnableLoadMore(false)
            }
        }

        adapter.setClickListener(IdleItemClickListener())
    }

    class IdleItemClickListener : ItemClickListener<Any>{
        override fun onItemClick(item: Any, position: Int) {
            // The cast throws ClassCastException if the adapter passes anything other than an
            // IdleList.
            val idleList=item as IdleList
            navigateToDetail(idleList,position)
        }

        override fun onItemLongClick(item: Any, position: Int) {

        }

        private fun navigateToDetail(idleList: IdleList,position: Int) {
            ARouter.getInstance().build("/unused/detail")
                .withInt("appIdleID",idleList.appIdleID)
                .navigation()
        }
    }
}
