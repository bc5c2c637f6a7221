/*
 * Shows a job hall list whose filters come from tabs, a search box and a location picker. Each
 * trigger, including pull-to-refresh, sets fields on HireViewModel (searchType, jobName, region,
 * pageNumber) and then calls loadJobList. Results come back through the jobList LiveData, whose
 * observer fills the adapter, ends the refresh and load-more indicators, and toggles the empty
 * view. The region is read from GlobalViewModel on create and again when the location screen
 * returns RESULT_OK for REQUEST_LOCATION. The add button checks the user's personal authentication
 * and then opens either the release screen or an auth prompt.
 */
package cn.zaltalia.app.ui.hire

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.HireHallAdapter
import app.binding.HireBinding
import app.dialog.ConfirmDialog
import app.util.AppUi
import app.util.AppUtils

import cn.zaltalia.app.GlobalViewModel
import cn.zaltalia.app.entity.home.BusinessJob
import cn.zaltalia.app.ui.release.ReleaseActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/hire/index")
class HireActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any view access; reading it earlier throws.
     */
    private lateinit var binding: HireBinding

    /**
     * Created on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: HireViewModel by lazy {
        ViewModelProvider(this)
            .get(HireViewModel::class.java)
    }
    /**
     * The request code sent to the location screen and checked in onActivityResult.
     */
    private val REQUEST_LOCATION = 101111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HireBinding.inflate(layoutInflater)
        ARouter.getInstance().inject(this)
        setContentView(binding.root)

        // Registering the view model with the lifecycle requires HireViewModel to be a
        // LifecycleObserver.
        lifecycle.addObserver(viewModel)

        initViews()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        //刷新位置
        var region = GlobalViewModel.getInstance().regionDataInfo
        // With no region stored, provinceId and cityId are left unset and this block loads
        // nothing.
        region?.also {
            viewModel.provinceId = it.ProvinceID
            viewModel.cityId = it.CityID
            binding.tvAddress.setText(it.CityName)
            // A ProvinceID of 0 shows the label 深圳市 while still passing 0 as provinceId.
            if(it.ProvinceID == 0){
                binding.tvAddress.setText("深圳市")
            }else{
                binding.tvAddress.setText(it.CityName)
            }
            viewModel.pageNumber = 1
            viewModel.loadJobList()
        }


        val tabs1: TabLayout.Tab = binding.tabList.newTab()
        tabs1.setText("全部")
        tabs1.setTag(0)
        tabs1.select()

        val tabs2: TabLayout.Tab = binding.tabList.newTab()
        tabs2.setText("最新")
        tabs1.setTag(1)

        val tabs3: TabLayout.Tab = binding.tabList.newTab()
        tabs3.setText("周边")
        tabs1.setTag(2)

        // The tabs are added before the listener is registered, so selecting 全部 at setup triggers
        // no load.
        binding.tabList.addTab(tabs1)
        binding.tabList.addTab(tabs2)
        binding.tabList.addTab(tabs3)


        // Runs whether or not a region was found above.
        viewModel.loadJobList()

        //发起悬赏
        binding.btnAdd.setOnClickListener {
            // Expects userInfo to already hold a user; a null value throws here.
            val user = GlobalViewModel.getInstance().userInfo.value!!
            if (!user.IsPersonalAuth)
                showAuth()
            else
                ARouter.getInstance().build("/release/index").withInt("type", ReleaseActivity.RELEASE_RECRUIT).navigation()
        }

        //初始化tab选择
        binding.tabList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // searchType is the tab position (0 全部, 1 最新, 2 周边), not the tag.
                val position = tab.position
                viewModel.searchType = position
                viewModel.pageNumber = 1
                viewModel.loadJobList()
            }

            // Reselecting the current tab does nothing, so it does not reload.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        //通过位置找岗位
        binding.llLocation.setOnClickListener {
            // The result comes back through onActivityResult under REQUEST_LOCATION.
            ARouter.getInstance().build("/location/index")
                .navigation(this, REQUEST_LOCATION)
        }

        //输入搜索框
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A new search resets to the first page before the new job name is applied.
                viewModel.pageNumber = 1
                viewModel.jobName = binding.etSearch.text.toString()
                viewModel.loadJobList()
                AppUtils.hideKeyboardFromView(this, binding.etSearch)
            }
            // Returning false lets the editor continue its default action handling.
            false
        }
        //监听搜索框的焦点
        binding.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Hides the empty view while typing; the next list result sets it again.
                binding.emptyView.visibility = View.GONE
            }
        }

        //刷新和加载
        binding.srlLayout.setRefreshHeader(ClassicsHeader(this))
        binding.srlLayout.setRefreshFooter(ClassicsFooter(this))
        // A refresh sets the page to 1 and reloads the list.
        binding.srlLayout.setOnRefreshListener {
            viewModel.pageNumber = 1
            viewModel.loadJobList()
        }
        binding.srlLayout.setOnLoadMoreListener {
            // Load-more advances the page before loading, for example from 2 to 3.
            viewModel.pageNumber = viewModel.pageNumber + 1
            viewModel.loadJobList()
        }

        //悬赏列表
        val adapter = HireHallAdapter(this)
        binding.rvList.setAdapter(adapter)
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        viewModel.jobList
            .observe(this, Observer { jobs: List<BusinessJob> ->
                adapter.submitList(jobs)
                adapter.notifyDataSetChanged()
                binding.srlLayout.finishRefresh()
                binding.srlLayout.finishLoadMore()
                // Load-more stays enabled only while fewer jobs than totalCount are shown: 20 of
                // 25 enables it, 25 of 25 disables it.
                binding.srlLayout.setEnableLoadMore((jobs.count() < viewModel.totalCount))
                if (jobs.isEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                }else{
                    binding.emptyView.visibility = View.GONE
                }
            })
        //点击岗位
        adapter.setItemClickListener(object : JobClickListener() {})
    }

    private fun showAuth() {
        val dialog = ConfirmDialog(this)
        dialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel() {

            }

            override fun onConfirm() {
                // On confirm, opens the real-name auth page in a mini program; cancel only closes
                // the dialog.
                AppUi.openMiniProgramPage("__UNI__APP_ID", "/pages/auth/real-name/index")
            }
        })
        dialog.show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results leave the region and the list as they are.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            //刷新位置
            var region = GlobalViewModel.getInstance().regionDataInfo
            region?.also {
                viewModel.provinceId = it.ProvinceID
                viewModel.cityId = it.CityID
                binding.tvAddress.setText(it.CityName)
                if(it.ProvinceID == 0){
                    binding.tvAddress.setText("深圳市")
                }else{
                    binding.tvAddress.setText(it.CityName)
                }
                viewModel.pageNumber = 1
                viewModel.loadJobList()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears focus from the search box when the activity stops.
        binding.etSearch.clearFocus()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A touch outside any child view drops search focus and hides the keyboard before normal
        // handling.
        binding.etSearch.clearFocus()
        AppUtils.hideKeyboardFromView(this, binding.etSearch)
        return super.onTouchEvent(event)
    }


}
