/*
 * Shows a paged list of enquiries filtered by the selected status tab, with pull-to-refresh and
 * load-more. initData resets paging and starts page 1; loadData builds the request from page,
 * pageSize and statusFilter and sends it. The callback merges results into items, which the
 * adapter shares, and advances page. The loading and reachedEnd flags stop overlapping or useless
 * requests, and requestGeneration lets a reset discard responses to an earlier request. Item taps,
 * the search box and the enquiry button open other screens.
 */
package cn.zaltalia.app.ui.cloud.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.enquiry.EnquiryItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.EnquiryAdapter;

import app.binding.FragmentCloudFactoryEnquiryBinding;

import app.util.AppUi;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

/**
 * 询价管理（云工厂）
 */
public class CloudFactoryEnquiryFragment extends Fragment {
    private Context context;

    private FragmentCloudFactoryEnquiryBinding binding;
    private EnquiryAdapter adapter;
    private View emptyView = null;
    /**
     * Same list instance given to EnquiryAdapter; the callback mutates it in place and then
     * notifies the adapter, so it must not be replaced.
     */
    private List<EnquiryItemInfo> items = new ArrayList<>();

    /**
     * -1 matches the first tab under the tab-to-status mapping in onTabSelected.
     */
    private int statusFilter = -1;

    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; it only advances after a successful page that was not
     * the last.
     */
    private int page = 1;
    private boolean loading = false;
    private boolean reachedEnd = false;
    /**
     * Incremented by each initData; a callback compares its captured value with this to tell
     * whether its request is still the current one.
     */
    private int requestGeneration = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();

        binding = FragmentCloudFactoryEnquiryBinding.inflate(inflater, container, false);

        adapter = new EnquiryAdapter(items);
        adapter.setListener(new EnquiryAdapter.OnEnquiryClickListener() {
            @Override
            public void onEnquiryClick(EnquiryItemInfo enquiry, int position) {
                //打开询价详情
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID", "/pages/quote/detail/index?enquiryId=" + enquiry.InquiryID);
            }
        });
        this.binding.list.setAdapter(adapter);
        //下拉刷新事件处理
        this.binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
        this.binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        //tab菜单变更事件处理（切换询价单状态）
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position minus one: position 0 gives -1 and position 2 gives 1; the value is
                // sent as InquiryStatus.
                statusFilter = tab.getPosition() - 1;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //搜索框点击事件
        this.binding.searchLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                ARouter.getInstance().build("/search/index").navigation();
            }
        });
        //询价按钮点击事件
        this.binding.confirmButton.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                //打开询价页面
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID", "/pages/enquiry/index");
            }
        });
        //加载询价单据
        initData();
        return this.binding.getRoot();
    }

    //初始化数据
    private void initData() {
        // This resets the paging state. Any request still in flight is superseded and its
        // response is ignored.
        this.page = 1;
        this.reachedEnd = false;
        // loading is cleared so the following loadData is not blocked by a request that is now
        // stale.
        this.loading = false;
        this.requestGeneration++;
        // Clears the end-of-list marker that the adapter was told to show when the last page
        // arrived.
        this.adapter.setShowLoading(false);
        this.loadData();
    }

    //加载数据
    private void loadData() {
        if (this.loading || this.reachedEnd) {
            // No request is sent, so the load-more spinner must be stopped here or it would keep
            // spinning.
            binding.refreshLayout.finishLoadMore();
            return;
        }
        //正在加载中
        this.loading = true;
        // Captured so the callback can check whether initData ran after this request was sent.
        final int generation = this.requestGeneration;
        //请求参数
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", this.page);
        params.put("PageSize", pageSize);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("InquiryStatus", this.statusFilter);
        params.put("PageCondition", condition);
        //发送请求
        AppApiFactory.createDefault().getEnquiryList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {
                // Only the current request's failure resets loading and reports the message; a
                // stale one leaves loading to the newer request.
                if (generation == requestGeneration) {
                    loading = false;
                    binding.refreshLayout.finishRefresh(false);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                // Called for stale and current failures alike, so the load-more spinner stops
                // either way.
                binding.refreshLayout.finishLoadMore(false);
            }

            @Override
            protected void onSuccess(Object data) {
                if (generation == requestGeneration) {
                    handlePage((PageDataInfo) data);
                }
                // Stops the load-more spinner even when a stale response is dropped.
                binding.refreshLayout.finishLoadMore();
            }

            //处理页面数据
            protected void handlePage(PageDataInfo data) {
                //待处理询价单列表
                List<EnquiryItemInfo> list = (List<EnquiryItemInfo>) data.PageList;
                // On the first page the old items are dropped and the pull-to-refresh spinner is
                // finished before the new page is appended.
                if (page == 1) {
                    int count = list.size();
                    //清空询价单列表
                    items.clear();
                    adapter.notifyDataSetChanged();
                    binding.refreshLayout.finishRefresh();
                }
                //合并询价单列表
                items.addAll(list);
                // The start is the size before adding: with 10 items held and a page of 10, size
                // becomes 20 and positions 10 to 19 are inserted.
                adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
                //未加载完成，自增当前页
                reachedEnd = page >= data.PageCount;
                if (reachedEnd) {
                    adapter.setShowLoading(true);
                } else {
                    page++;
                }
                //加载完毕
                loading = false;
                //设置暂无数据视图
                binding.emptyView.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);

            }
        });
    }
}
