/*
 * Fills circleItems, the list the adapter shares, with the user's circle posts, ten at a time,
 * from getMyCircleList. onStart restarts from page 1 through initData, but only while logged in.
 * Scrolling calls loadPage for the pages after it. loading and noMoreData gate each request.
 * requestSerial lets only the reply to the latest request change the list.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;

import app.adapter.CircleDataAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.binding.MineReleaseBinding;

import app.util.AppUi;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab's "发布" page: the user's own circle posts (GetMyCircleList), paged as the list
 * scrolls, reloaded from page 1 each time the page starts while logged in.
 */
public class PagedListFragment extends Fragment {
    private MineReleaseBinding binding;
    private final List<CircleDataInfo> circleItems = new ArrayList<>();
    private final int pageSize = 10;
    private int pageIndex = 1;
    private CircleDataAdapter listAdapter;
    private boolean loading = false;
    /**
     * Set once the page just loaded reaches PageCount; no further pages are requested until
     * initData clears it.
     */
    private boolean noMoreData = false;
    private int requestSerial = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MineReleaseBinding.inflate(inflater, container, false);
        listAdapter = new CircleDataAdapter(circleItems);
        binding.rvRelease.setAdapter(listAdapter);
        binding.rvRelease.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // page 1 must have arrived first; a failed first page is retried only by the next
                // onStart.
                if (pageIndex > 1) {
                    loadPage();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // While logged out nothing is requested, and any rows already shown stay.
        if (AppUi.isLoggedIn()) {
            initData();
        }
    }

    private void initData() {
        pageIndex = 1;
        noMoreData = false;
        // Cleared so that a request still in flight cannot block the restart; loadPage then
        // increments requestSerial, which makes that request's reply stale.
        loading = false;
        loadPage();
    }

    private void loadPage() {
        if (loading || noMoreData) return;
        loading = true;
        final int serial = ++requestSerial;
        // The adapter's flag is cleared for every request and set again only once the last page
        // has arrived.
        listAdapter.setLoading(false);
        Map<String, Object> bodyParam = new LinkedHashMap<>();
        bodyParam.put("Page", pageIndex);
        bodyParam.put("PageSize", pageSize);
        bodyParam.put("PageCondition", new LinkedHashMap<String, Object>());
        AppApiFactory.createDefault().getMyCircleList(bodyParam).enqueue(new ResponseCallback<PageDataInfo<CircleDataInfo>>() {
            @Override
            protected void onSuccess(PageDataInfo<CircleDataInfo> page) {
                if (serial != requestSerial) return;
                List<CircleDataInfo> items = page.PageList;
                if (pageIndex == 1) {
                    circleItems.clear();
                    circleItems.addAll(items);
                    listAdapter.notifyDataSetChanged();
                } else {
                    circleItems.addAll(items);
                    // The insertion starts at the old end: with 10 rows and 10 new ones, the range
                    // begins at 20 - 10 = 10 and covers 10 rows.
                    listAdapter.notifyItemRangeInserted(circleItems.size() - items.size(), items.size());
                }
                // With PageCount 2, the reply to page 2 ends paging and pageIndex stays 2.
                noMoreData = pageIndex >= page.PageCount;
                if (noMoreData) {
                    listAdapter.setLoading(true);
                } else pageIndex += 1;
                loading = false;
                binding.empty.setVisibility(circleItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String message, int code) {
                if (serial != requestSerial) return;
                // pageIndex is unchanged, so the next scroll asks for the same page.
                loading = false;
            }
        });
    }
}
