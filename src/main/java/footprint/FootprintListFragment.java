/*
 * Shows the user's footprint list page by page. onStart restarts from page 1 while logged in, and
 * a scroll listener asks for the following pages. loadPage sends one request at a time and tags it
 * with a serial, so only the newest reply touches the list, the paging state and the empty view.
 */
package footprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.mine.FootPrintItemInfo;

import app.adapter.FootPrintAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.binding.FootprintBinding;

import app.util.AppUi;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab's "足迹" page: businesses, circle posts and news the user looked at
 * (GetMyFootPrintList), paged as the list scrolls, reloaded each time the page starts while
 * logged in.
 */
public class FootprintListFragment extends Fragment {
    private FootprintBinding binding;
    private final List<FootPrintItemInfo> footprintItems = new ArrayList<>();
    private final int pageSize = 10;
    private int pageIndex = 1;
    private FootPrintAdapter listAdapter;
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Raised by each loadPage. A reply whose captured serial differs is dropped, so a refresh
     * started while a page is loading wins over the older reply.
     */
    private int requestSerial = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FootprintBinding.inflate(inflater, container, false);
        listAdapter = new FootPrintAdapter(footprintItems);
        binding.rvFootprint.setAdapter(listAdapter);
        binding.rvFootprint.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // pageIndex becomes 2 only after page 1 arrives with more pages left. Scrolling
                // before that, or when page 1 was also the last, sends nothing.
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
        // When logged out, nothing is requested and the list keeps whatever it showed.
        if (AppUi.isLoggedIn()) {
            initData();
        }
    }

    private void initData() {
        pageIndex = 1;
        noMoreData = false;
        // Clearing loading lets the reload go out even while an older request is pending; that
        // older reply is then discarded by serial.
        loading = false;
        loadPage();
    }

    private void loadPage() {
        if (loading || noMoreData) return;
        loading = true;
        final int serial = ++requestSerial;
        listAdapter.setShowLoading(false);
        Map<String, Object> bodyParam = new LinkedHashMap<>();
        bodyParam.put("Page", pageIndex);
        bodyParam.put("PageSize", pageSize);
        bodyParam.put("PageCondition", new LinkedHashMap<String, Object>());
        AppApiFactory.createDefault().getMyFootPrintList(bodyParam).enqueue(new ResponseCallback<PageDataInfo<FootPrintItemInfo>>() {
            @Override
            protected void onSuccess(PageDataInfo<FootPrintItemInfo> page) {
                if (serial != requestSerial) return;
                List<FootPrintItemInfo> items = page.PageList;
                if (pageIndex == 1) {
                    footprintItems.clear();
                    footprintItems.addAll(items);
                    listAdapter.notifyDataSetChanged();
                } else {
                    footprintItems.addAll(items);
                    // The inserted range starts at the old size: 10 rows plus 10 more notifies
                    // positions 10 to 19.
                    listAdapter.notifyItemRangeInserted(footprintItems.size() - items.size(), items.size());
                }
                // With PageCount 3 the flag is set after page 3; a PageCount of 0 also stops after
                // page 1.
                noMoreData = pageIndex >= page.PageCount;
                if (noMoreData) {
                    listAdapter.setShowLoading(true);
                } else pageIndex += 1;
                loading = false;
                binding.empty.setVisibility(footprintItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String message, int code) {
                if (serial != requestSerial) return;
                // pageIndex stays where it was, so the next scroll asks for the same page again.
                loading = false;
            }
        });
    }
}
