/*
 * Shows the user's collected items as a paged list, filtered by type chips built from the app's
 * enum data with an "all" chip (key 0) first. Picking a chip or starting the fragment while logged
 * in resets paging through initData, and scrolling near the end requests further pages through
 * loadPage. A serial counter lets only the reply to the newest request change the list, the page
 * index and the flags. The loading flag blocks overlapping requests, and noMoreData stops paging
 * after the last page.
 */
package app.collect;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.App;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import app.adapter.CollectAdapter;
import app.adapter.CollectTypeTagAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.binding.MineCollectBinding;

import app.util.AppUi;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CollectListFragment extends Fragment {
    private Context context;
    private MineCollectBinding binding;
    private CollectTypeTagAdapter typeAdapter;
    private List<SelectItemInfo> typeItems = new ArrayList<>();
    private List collectItems = new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    private final int pageSize = 10;
    /**
     * Next page to request; it is advanced only after a successful reply that is not the last
     * page.
     */
    private int pageIndex = 1;
    /**
     * 0 requests every type; other values are TypeIDs taken from the selected chip.
     */
    private int collectType = 0;
    private CollectAdapter listAdapter;
    private boolean loading = false;
    private boolean noMoreData = false;
    /**
     * Bumped by each request; a reply whose captured serial no longer matches is dropped.
     */
    private int requestSerial = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        context = getContext();
        binding = MineCollectBinding.inflate(inflater, container, false);
        typeAdapter = new CollectTypeTagAdapter(typeItems);
        binding.rvTag.setAdapter(typeAdapter);
        typeAdapter.setListener(new CollectTypeTagAdapter.OnSelectItemListener() {
            @Override
            public void onSelectItem(SelectItemInfo item, int position) {
                // The chip key is the TypeID as text, so it parses back to the type number sent to
                // the server.
                collectType = Integer.parseInt(item.key);
                initData();
            }
        });
        loadCollectTypes();
        listAdapter = new CollectAdapter(collectItems);
        binding.rvCollect.setAdapter(listAdapter);
        binding.rvCollect.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Scroll paging only starts after the first page has loaded and more pages remain,
                // since pageIndex leaves 1 only then.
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
        if (AppUi.isLoggedIn()) {
            initData();
        }
    }

    /**
     * This resets paging. A request still in flight is superseded: its reply is ignored.
     */
    private void initData() {
        pageIndex = 1;
        noMoreData = false;
        // Clearing loading lets a new first-page request start while an older one is pending; the
        // serial check then discards the older reply.
        loading = false;
        loadPage();
    }

    private void loadPage() {
        // Drops the call while a request is pending or after the last page.
        if (loading || noMoreData) return;
        loading = true;
        final int serial = ++requestSerial;
        // The footer flag is set to false for each request and to true once the last page arrives.
        listAdapter.setLoading(false);
        Map<String, Object> bodyParam = new LinkedHashMap<>();
        bodyParam.put("Page", pageIndex);
        bodyParam.put("PageSize", pageSize);
        Map<String, Object> pageCondition = new LinkedHashMap<>();
        pageCondition.put("CollectInfoType", collectType);
        bodyParam.put("PageCondition", pageCondition);
        AppApiFactory.createDefault().getCollectList(bodyParam).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                if (serial != requestSerial) return;
                PageDataInfo page = (PageDataInfo) data;
                List items = page.PageList;
                int index = 0;
                // The first page replaces the list, so it is cleared and fully redrawn; later
                // pages are appended and only the new range is announced.
                if (pageIndex == 1) {
                    index = collectItems.size();
                    collectItems.clear();
                }
                collectItems.addAll(items);
                if (pageIndex == 1) {
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Example: 10 items present and 10 arrive, so the insert starts at 20 - 10 =
                    // 10 with a count of 10.
                    listAdapter.notifyItemRangeInserted(collectItems.size() - items.size(), items.size());
                }
                // With PageCount 3, the reply for page 3 sets noMoreData; pages 1 and 2 advance
                // pageIndex instead.
                noMoreData = pageIndex >= page.PageCount;
                if (noMoreData) {
                    listAdapter.setLoading(true);
                } else pageIndex += 1;
                loading = false;
                // The empty placeholder shows only when nothing has been collected for the current
                // type.
                binding.emptyView.setVisibility(collectItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String message, int code) {
                if (serial != requestSerial) return;
                // Clearing loading without advancing pageIndex lets the next scroll retry the same
                // page.
                loading = false;
            }
        });
    }

    private void loadCollectTypes() {
        typeItems.clear();
        List<EnumInfo.CollectTypeInfo> types = App.getInstance().enumInfo.CollectInfoTypeList;
        List<SelectItemInfo> items = new ArrayList<>();
        SelectItemInfo form = new SelectItemInfo();
        form.label = "全部";
        // Key "0" selects every type, matching collectType's starting value.
        form.key = "0";
        items.add(form);
        for (int i = 0; i < types.size(); i++) {
            EnumInfo.CollectTypeInfo typeInfo = types.get(i);
            SelectItemInfo selectItem = new SelectItemInfo();
            selectItem.label = typeInfo.TypeName;
            selectItem.key = String.valueOf(typeInfo.TypeID);
            items.add(selectItem);
        }
        typeItems.addAll(items);
        typeAdapter.notifyDataSetChanged();
    }
}
