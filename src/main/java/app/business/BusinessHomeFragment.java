/*
 * Loads one business class's businesses ten at a time from getBusinessListV2 into items, the list
 * the adapter also reads. initData resets paging and asks for page 1; it runs when the view is
 * created and on pull-to-refresh. loadData is the only path to the server and is gated by loading
 * and lastPage. Scrolling reaches loadData only after page 1 has arrived. Every request takes a
 * fresh requestSeq value, and a reply whose value is no longer current is dropped.
 */
package app.business;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.business.BusinessDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BusinessAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.FragmentBusinessFactoryBinding;
import app.util.AppUi;
import app.util.AppUtils;

/**
 * 找工厂: the businesses of the business class given in the "businessClassId" argument, each with
 * its tags and products, refreshed by pulling and paged by scrolling.
 */
public class BusinessHomeFragment extends Fragment {
    private Context context;
    private FragmentBusinessFactoryBinding binding;
    private BusinessAdapter adapter;
    private List<BusinessDataInfo> items = new ArrayList<>();

    private int businessClassId = 0;
    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; it advances only after a reply that is not the last
     * page.
     */
    private int page = 1;
    private boolean loading = false;
    private boolean lastPage = false;
    /**
     * Each request keeps the value it incremented to, so a refresh started mid-load makes the
     * older reply stale and it is ignored.
     */
    private int requestSeq = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        binding = FragmentBusinessFactoryBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            businessClassId = getArguments().getInt("businessClassId", 0);
        }
        // The class is fixed by the screen, so only the search box of the filter header is used.
        binding.clTab.setVisibility(View.GONE);

        binding.rvBusiness.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BusinessAdapter(items);
        adapter.setOnBusinessClickListener((info, position) ->
                AppUi.openMiniProgramPage("YOUR_UNI_APP_ID", "/pages/detail/index?businessId=" + info.BusinessID));
        binding.rvBusiness.setAdapter(adapter);
        binding.rvBusiness.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // page > 1 means page 1 has already arrived; if page 1 failed, scrolling does not
                // retry it and only pull-to-refresh does.
                if (page > 1) {
                    loadData();
                }
            }
        });
        binding.rlBusiness.setOnRefreshListener(refreshLayout -> initData());
        binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/search/index").withInt("type", 1).navigation();
            }
        });

        initData();
        return binding.getRoot();
    }

    private void initData() {
        page = 1;
        lastPage = false;
        // Cleared so that a request still in flight does not block the new page-1 load; bumping
        // requestSeq makes that request's reply stale.
        loading = false;
        requestSeq++;
        adapter.setNoMoreData(false);
        loadData();
    }

    private void loadData() {
        if (loading || lastPage) return;
        loading = true;
        final int request = ++requestSeq;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", page);
        params.put("PageSize", pageSize);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("BusinessClassID", businessClassId);
        // Search happens on the separate search screen, so this list is never filtered by text.
        condition.put("SearchKey", "");
        params.put("PageCondition", condition);
        AppApiFactory.createDefault().getBusinessListV2(params).enqueue(new ResponseCallback<PageDataInfo<BusinessDataInfo>>() {
            @Override
            protected void onSuccess(PageDataInfo<BusinessDataInfo> data) {
                if (request != requestSeq) return;
                // A page-1 reply replaces the rows here, not when the refresh starts, so the old
                // rows stay visible until new data arrives.
                if (page == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                    binding.rlBusiness.finishRefresh();
                }
                int oldSize = items.size();
                items.addAll(data.PageList);
                adapter.notifyItemRangeInserted(oldSize, data.PageList.size());
                // With PageCount 3, the reply to page 3 sets lastPage and page stays 3; with
                // PageCount 0, page 1 is already last and the empty view shows.
                lastPage = page >= data.PageCount;
                if (lastPage) {
                    adapter.setNoMoreData(true);
                } else {
                    page++;
                }
                loading = false;
                binding.empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String message, int code) {
                // page is left unchanged, so the next scroll asks for the same page again.
                if (request != requestSeq) return;
                loading = false;
                binding.rlBusiness.finishRefresh();
            }
        });
    }
}
