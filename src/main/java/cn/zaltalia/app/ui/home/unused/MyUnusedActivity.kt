package cn.zaltalia.app.ui.home.unused

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.IdleAdapter
import adapters.ItemClickListener
import app.binding.ActivityMyBinding
import cn.zaltalia.app.base.BaseActivity
import cn.zaltalia.app.entity.unused.IdleList
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * Nested listener is static, so it holds no reference to this activity and navigation goes through
 * the router's own context.
 */
@Route(path = "/unused/my")
class MyUnusedActivity : BaseActivity() {
    private lateinit var binding: ActivityMyBinding
    private val viewModel: UnusedViewModel by lazy { ViewModelProvider(this).get(UnusedViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        // The view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        initViews()
    }

    private fun initViews() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.page=1
            viewModel.loadIdlePageBySearch()
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            viewModel.page=viewModel.page+1
            viewModel.loadIdlePageBySearch()
        }

        binding.addCard.setOnClickListener {
            ARouter.getInstance().build("/unused/add").navigation()
            // Closing this screen means backing out of the add screen does not return to this
            // list.
            this.finish()
        }

        viewModel.loadIdlePageBySearch()
        binding.listView.layoutManager=GridLayoutManager(this,2)
        val adapter=IdleAdapter(this)
        binding.listView.adapter=adapter
        viewModel.pageList.observe(this){
            if(it.isEmpty()){
                binding.emptyContainer.setVisibility(View.VISIBLE)
            }else{
                binding.emptyContainer.setVisibility(View.GONE)
            }
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
            binding.refreshLayout.u()
            binding.refreshLayout.p()
            // Runs once every item is loaded, for example allCount 20 with 20 items in the list.
            if(viewModel.allCount<=it.size){
                binding.refreshLayout.F(false)
            }
        }

        adapter.setClickListener(IdleItemClickListener())
    }

    class IdleItemClickListener : ItemClickListener{
        override fun onItemClick(item: Any, position: Int) {
            // Throws if the adapter passes anything other than an IdleList.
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
