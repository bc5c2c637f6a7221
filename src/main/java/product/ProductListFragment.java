/*
 * Lists the products of one business class in a two-column grid. onCreateView reads the class id,
 * wires item taps, the search bar, pull-to-refresh and scroll paging, then loads page 1. loadData
 * sends one request at a time, and a sequence number lets only the newest reply change the list.
 */
package product;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.ShopItemAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.FragmentBusinessProductBinding;
import app.util.AppUtils;

/**
 * 找产品: the products of the business class given in the "businessClassId" argument, two to a
 * row, refreshed by pulling and paged by scrolling.
 */
public class ProductListFragment extends Fragment {
    private Context context;
    private FragmentBusinessProductBinding binding;
    private ShopItemAdapter adapter;
    private List<ShopItemInfo> items = new ArrayList<>();

    private int businessClassId = 0;
    private final int pageSize = 10;
    private int page = 1;
    private boolean loading = false;
    private boolean lastPage = false;
    private int requestSeq = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        binding = FragmentBusinessProductBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            // Without arguments or without the key, the id stays 0 and is sent as BusinessClassID
            // as it is.
            businessClassId = getArguments().getInt("businessClassId", 0);
        }

        binding.rvList.setLayoutManager(new GridLayoutManager(context, 2));
        adapter = new ShopItemAdapter(items);
        adapter.setOnItemClickListener((item, position) ->
                ARouter.getInstance().build("/shop/detail").withInt("businessProductID", item.BusinessProductID).navigation());
        binding.rvList.setAdapter(adapter);
        binding.rvList.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // page reaches 2 only after page 1 arrives with more pages left, so earlier
                // scrolls send nothing.
                if (page > 1) {
                    loadData();
                }
            }
        });
        // Pull-to-refresh resets paging and clears loading, so it goes out even while a page is
        // pending; the older reply is then dropped by sequence.
        binding.rlList.setOnRefreshListener(refreshLayout -> initData());
        binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/search/index").withInt("type", 5).navigation();
            }
        });

        initData();
        return binding.getRoot();
    }

    private void initData() {
        page = 1;
        lastPage = false;
        loading = false;
        loadData();
    }

    private void loadData() {
        if (loading || lastPage) return;
        loading = true;
        final int seq = ++requestSeq;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", page);
        params.put("PageSize", pageSize);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("BusinessID", 0);
        condition.put("SearchKey", "");
        condition.put("ProductClassID", 0);
        // Only BusinessClassID varies; the other condition fields are always sent with the same
        // fixed values.
        condition.put("BusinessClassID", businessClassId);
        params.put("PageCondition", condition);
        AppApiFactory.createDefault().getShopProductList(params).enqueue(new ResponseCallback<PageDataInfo<ShopItemInfo>>() {
            @Override
            protected void onSuccess(PageDataInfo<ShopItemInfo> data) {
                if (seq != requestSeq) return;
                if (page == 1) {
                    items.clear();
                    // Clears before appending so that a refresh replaces the list. It also ends
                    // the pull animation, since page 1 is what a refresh loads.
                    adapter.notifyDataSetChanged();
                    binding.rlList.finishRefresh();
                }
                int oldSize = items.size();
                items.addAll(data.PageList);
                // Example: 10 rows and a 10-item page 2 notify positions 10 to 19. On page 1,
                // oldSize is 0.
                adapter.notifyItemRangeInserted(oldSize, data.PageList.size());
                // PageCount 4 sets lastPage after page 4. Otherwise page moves on and the
                // loading-more flag is cleared.
                lastPage = page >= data.PageCount;
                if (lastPage) {
                    adapter.setLoadingMore(true);
                } else {
                    adapter.setLoadingMore(false);
                    page++;
                }
                loading = false;
            }

            @Override
            protected void onError(String message, int code) {
                if (seq != requestSeq) return;
                // page is unchanged, so the next scroll retries it, and finishRefresh ends a pull
                // that failed.
                loading = false;
                binding.rlList.finishRefresh();
            }
        });
    }
}
