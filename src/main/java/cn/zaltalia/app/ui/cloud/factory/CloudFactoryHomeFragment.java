/*
 * Home list of cloud factory businesses, loaded page by page as the list scrolls, plus a product
 * class list fetched separately for the adapter. initData starts from page 1, and loadData sends
 * one request at a time, guarded by loading and reachedEnd. The callback appends results to items,
 * which the adapter shares. Both requests start in onCreateView and may complete in either order.
 */
package cn.zaltalia.app.ui.cloud.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.business.BusinessDataInfo;
import cn.zaltalia.app.entity.shop.ShopClassInfo;

import params.ParamMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.BusinessListAdapter;

import app.binding.CloudFactoryHomeFragmentBinding;

import app.util.AppUi;
import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

/**
 * 首页
 */
public class CloudFactoryHomeFragment extends Fragment {
    private Context context;

    private CloudFactoryHomeFragmentBinding binding;
    private BusinessListAdapter adapter;
    private View emptyView = null;
    /**
     * Shared with BusinessListAdapter; changed in place and followed by adapter notifications.
     */
    private List<BusinessDataInfo> items = new ArrayList<>();

    private final int pageSize = 10;
    private int page = 1;
    private boolean loading = false;
    /**
     * Set when a page at or beyond PageCount arrives; after that loadData does nothing until
     * initData clears it.
     */
    private boolean reachedEnd = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();

        binding = CloudFactoryHomeFragmentBinding.inflate(inflater, container, false);
        //业务商家（店铺）列表适配器
        this.adapter = new BusinessListAdapter(items);
        // Taps go to openBusiness with the tapped item and its position.
        this.adapter.setItemClickListener((item, pos) -> openBusiness(item, pos));
        //绑定列表
        this.binding.rvList.setAdapter(adapter);
        //设置滚动加载监听器
        this.binding.rvList.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // The first page comes from initData. Scrolling fetches more once page has
                // advanced past 1, or fetches the first page again while the list is still empty.
                // If the first response already reaches PageCount, page stays 1 and scrolling
                // never loads more.
                if (page > 1 || items.isEmpty()) {
                    loadData();
                }
            }
        });
        //加载商品分类
        this.loadShopClasses();
        //加载数据
        this.initData();

        return this.binding.getRoot();
    }

    //初始化数据
    private void initData() {
        this.page = 1;
        // loading is not touched here, so if a request is still pending, the following loadData
        // returns without sending.
        this.reachedEnd = false;
        this.loadData();
    }

    //加载首页业务商家数据
    private void loadData() {
        if (this.loading || this.reachedEnd) {
            return;
        }
        //正在加载中
        this.loading = true;
        //请求参数
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", this.page);
        params.put("PageSize", pageSize);
        Map<String, Object> condition = new LinkedHashMap<>();
        // Every filter is zero or an empty string except IsCloudFactory, which is 1, so the list
        // is limited only by that flag and by paging.
        condition.put("ProvinceID", 0);
        condition.put("CityID", 0);
        condition.put("AreaID", 0);
        condition.put("StreetID", 0);
        condition.put("Longitude", "");
        condition.put("Latitude", "");
        condition.put("SortType", 0);
        condition.put("ProductClassID", 0);
        condition.put("IsCarefullyChosen", 0);
        condition.put("SearchKey", "");
        condition.put("IntelligenceParkID", 0);
        condition.put("IsCloudFactory", 1);
        condition.put("XkProductClassID", 0);
        params.put("PageCondition", condition);
        //发送请求
        AppApiFactory.createDefault().getBusinessList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {
                // Only loading is cleared and no message is shown; page stays the same, so the
                // next scroll retries that page.
                loading = false;
            }

            @Override
            protected void onSuccess(Object data) {
                handlePage((PageDataInfo) data);
            }

            //处理页面数据
            protected void handlePage(PageDataInfo data) {
                //业务商家列表
                List<BusinessDataInfo> list = (List<BusinessDataInfo>) data.PageList;

                if (page == 1) {
                    int count = list.size();
                    //清空列表
                    items.clear();
                    adapter.notifyDataSetChanged();
                    // The first page clears the list and finishes the rlList refresh before new
                    // items are appended.
                    binding.rlList.finishRefresh();
                }
                //合并列表
                items.addAll(list);
                // The range starts at the size before adding: 10 items plus a page of 10 inserts
                // positions 10 to 19.
                adapter.notifyItemRangeInserted(items.size() - list.size(), list.size());
                //未加载完成，自增当前页
                reachedEnd = page >= data.PageCount;
                if (reachedEnd) {
                    adapter.setNoMoreData(true);
                } else {
                    page++;
                }
                //加载完毕
                loading = false;
            }
        });
    }

    //加载商家经营的商品类别
    private void loadShopClasses() {
        // Asks for classes with ParentID 0. Errors are ignored, so the adapter keeps whatever
        // class list it had.
        Map<String, Object> params = new ParamMap();
        params.put("ParentID", 0);
        AppApiFactory.createDefault().getProductClassList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {

            }

            @Override
            protected void onSuccess(Object data) {
                handleClasses((ShopClassInfo) data);
            }

            //处理数据
            protected void handleClasses(ShopClassInfo data) {
                // Only the ProductClassList of the response is passed to the adapter.
                adapter.setClassList(data.ProductClassList);
            }
        });
    }

    //打开业务详情页
    private static void openBusiness(BusinessDataInfo item, int pos) {
        // Only BusinessID from the item goes into the page path; the position is not used.
        AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID", "/pages/detail/index?businessId=" + item.BusinessID);
    }
}
