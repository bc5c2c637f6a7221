/*
 * Shows a product category's shops: it fetches the child classes of productClassId into a tab row,
 * then pages through shops filtered by the selected class and one of four sort options. Tab
 * selection, sort clicks and the initial load all go through initData, which resets paging and
 * bumps a request sequence before getShopData fetches page one; scrolling calls getShopData again
 * for later pages. Responses tagged with an older sequence are dropped, so only the latest
 * filter's pages reach shopList. When a position is passed in, the first load waits until that tab
 * is selected after the classes arrive.
 */
package cn.zaltalia.app.ui.classify;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.adapter.ShopItemAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ClassifyListBinding;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.shop.ShopClassInfo;
import cn.zaltalia.app.entity.shop.ShopClassItem;
import cn.zaltalia.app.entity.shop.ShopItemInfo;
import app.util.AppUi;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import params.ParamMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/classify/list")
public class ClassifyListActivity extends BaseActivity {

    @Autowired
    public int productClassId;
    @Autowired
    public String productClassName;
    /**
     * -1 means no tab was requested; otherwise it counts child classes from zero, not including
     * the leading all-classes tab.
     */
    @Autowired
    public int position = -1;
    private ClassifyListBinding binding;

    private List<ShopClassItem> classList = new ArrayList<>();
    private List<ShopItemInfo> shopList = new ArrayList<>();
    private ShopItemAdapter shopAdapter;
    /**
     * ProductClassID of the selected tab; 0, as on the all-classes tab, makes requests fall back
     * to productClassId.
     */
    private int classId = 0;
    /**
     * Matches the four sort buttons, 0 to 3.
     */
    private int sortType = 0;
    /**
     * 1 or 0; only sort 2 sets it to 1, and sorts 0, 1 and 3 reset it to 0.
     */
    private int isOrderByDescending = 0;
    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; advanced only after a page arrives and more pages
     * remain.
     */
    private int page = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Incremented by initData; each request keeps the value it started with and ignores its
     * response if the two differ.
     */
    private int shopRequestSeq = 0;
    /**
     * Held in a field so setTab can detach and reattach the same listener instance.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClassifyListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must run before the injected fields are read below.
        ARouter.getInstance().inject(this);

        if(!AppUtils.isEmpty(productClassName)){
            binding.tvLeft.setText(productClassName);
        }
        binding.llLeft.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });

        ShopClassItem item = new ShopClassItem();
        item.ClassName = "全部类型";
        item.ProductClassID = 0;
        classList.add(item);

        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                classId = classList.get(tab.getPosition()).ProductClassID;
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_UNIMP_APP_ID", "/pages/search/shop/index");
            }
        });

        binding.tvSort0.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onSort(0);
            }
        });

        binding.tvSort1.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onSort(1);
            }
        });

        binding.llSort2.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onSort(2);
            }
        });

        binding.tvSort3.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onSort(3);
            }
        });

        shopAdapter = new ShopItemAdapter(shopList);
        binding.rvList.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new ShopItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShopItemInfo item, int position) {
                ARouter.getInstance().build("/shop/detail").withInt("businessProductID", item.BusinessProductID).navigation();
            }
        });

        // Only continues paging: page stays 1 until the first page arrives, so scrolling during
        // the first load sends no second request.
        binding.rvList.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                if(page > 1){
                    getShopData();
                }
            }
        });

        getClassData();

        // With a requested position, loading waits for getClassData's callback to select that tab,
        // which reaches initData through tabSelectedListener.
        if(position == -1){
            initData();
        }

    }

    private void getClassData() {
        // Rebuilt from scratch on each call, so the all-classes entry added in the callback is
        // always at index 0.
        classList.clear();
        Map<String, Object> params = new ParamMap();
        params.put("ParentID", productClassId);
        AppApiFactory.createDefault().getProductClassList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                onClassListLoaded((ShopClassInfo) data);
            }

            @Override
            protected void onError(String message, int code) {
                // No tab will be selected, so load the parent class directly.
                if(position != -1){
                    initData();
                }
            }

            protected void onClassListLoaded(ShopClassInfo data) {
                ShopClassItem item = new ShopClassItem();
                item.ClassName = "全部分类";
                item.ProductClassID = 0;
                classList.add(item);
                classList.addAll(data.ProductClassList);
                setTab();
                // A size above one means at least one child class came back. position + 1 skips
                // the all-classes tab: position 2 selects tab index 3. That selection fires
                // tabSelectedListener, which sets classId and loads page one.
                if(classList.size() > 1){
                    if(position != -1){
                        binding.tabView.selectTab(binding.tabView.getTabAt(position + 1));
                    }
                }
            }
        });
    }

    private void getShopData() {
        // Blocks overlapping requests and paging past PageCount; initData clears both flags before
        // a fresh load.
        if (isLoading ||isLastPage) return;
        isLoading = true;
        final int requestSeq = shopRequestSeq;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", page);
        params.put("PageSize", pageSize);
        Map<String, Object> condition = new LinkedHashMap<>();
        condition.put("BusinessID", 0);
        condition.put("SearchKey", "");
        // The all-classes tab (classId 0) lists the parent class itself: with productClassId 12
        // and classId 0 the request filters on 12.
        condition.put("ProductClassID", classId > 0 ? classId : productClassId);
        condition.put("SortType", sortType);
        condition.put("IsOrderByDescending", isOrderByDescending);
        condition.put("BusinessClassID", 0);
        params.put("PageCondition", condition);
        AppApiFactory.createDefault().getShopPageList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                // A response started before a tab or sort change is discarded: a page-2 request
                // sent under sequence 3 returns after a sort moved it to 4 and is ignored.
                if (requestSeq != shopRequestSeq) return;
                onPageDataLoaded((PageDataInfo) data);
            }

            @Override
            protected void onError(String message, int code) {
                if (requestSeq != shopRequestSeq) return;
                // Only isLoading is reset, so page is unchanged and the next scroll retries the
                // same page.
                isLoading = false;
            }

            protected void onPageDataLoaded(PageDataInfo data) {
                List<ShopItemInfo> list = data.PageList;
                // Page 1 replaces the list and ends the pull-to-refresh indicator; later pages
                // append to it.
                if (page == 1) {
                    int oldSize = shopList.size();
                    shopList.clear();
                    shopAdapter.notifyDataSetChanged();
                    binding.rlList.finishRefresh();
                }
                shopList.addAll(list);
                // The inserted range starts after the old items: 10 existing plus 10 new gives
                // start 10, count 10.
                shopAdapter.notifyItemRangeInserted(shopList.size() - list.size(), list.size());

                // With PageCount 3, pages 1 and 2 advance page; loading page 3 marks the last page
                // and stops further requests.
                isLastPage = page >= data.PageCount;
                if(isLastPage){
                    shopAdapter.setLoadingMore(true);
                }else{
                    page++;
                }
                isLoading = false;
                // Evaluated after every successful page, so an empty first page shows the empty
                // view.
                binding.emptyView.setVisibility(shopList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void initData(){
        // Invalidates any request still in flight; clearing isLoading lets the new page-one
        // request go out even while an older one is pending.
        shopRequestSeq++;
        isLoading = false;
        page = 1;
        isLastPage = false;
        shopAdapter.setLoadingMore(false);
        getShopData();
    }

    /**
     * Greys all four sort labels and both arrow icons, highlights the chosen option, then reloads
     * from page one.
     */
    private void onSort(int type) {
        sortType = type;
        binding.tvSort0.setTextColor(getResources().getColor(R.color.colorGray));
        binding.tvSort0.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSort1.setTextColor(getResources().getColor(R.color.colorGray));
        binding.tvSort1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSort2.setTextColor(getResources().getColor(R.color.colorGray));
        binding.tvSort2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvSort3.setTextColor(getResources().getColor(R.color.colorGray));
        binding.tvSort3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        binding.ivSort2Bottom.setColorFilter(getResources().getColor(R.color.colorGray));
        binding.ivSort2Bottom.getDrawable().setTint(getResources().getColor(R.color.colorGray));
        binding.ivSort2Top.setColorFilter(getResources().getColor(R.color.colorGray));
        binding.ivSort2Top.getDrawable().setTint(getResources().getColor(R.color.colorGray));

        switch (type) {
            case 0:
                binding.tvSort0.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvSort0.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                isOrderByDescending = 0;
                break;
            case 1:
                binding.tvSort1.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvSort1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                isOrderByDescending = 0;
                break;
            case 2:
                binding.tvSort2.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvSort2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Each tap on sort 2 flips direction. Coming from another sort the flag is 0, so
                // the first tap gives 1 and highlights the top arrow; a second tap gives 0 and
                // highlights the bottom arrow.
                isOrderByDescending = isOrderByDescending == 0 ? 1 : 0;
                if(isOrderByDescending == 0){
                    binding.ivSort2Bottom.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    binding.ivSort2Bottom.getDrawable().setTint(getResources().getColor(R.color.colorPrimary));
                    binding.ivSort2Top.setColorFilter(getResources().getColor(R.color.colorLowGray));
                    binding.ivSort2Top.getDrawable().setTint(getResources().getColor(R.color.colorLowGray));
                }else{
                    binding.ivSort2Bottom.setColorFilter(getResources().getColor(R.color.colorLowGray));
                    binding.ivSort2Bottom.getDrawable().setTint(getResources().getColor(R.color.colorLowGray));
                    binding.ivSort2Top.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    binding.ivSort2Top.getDrawable().setTint(getResources().getColor(R.color.colorPrimary));
                }
                break;
            case 3:
                binding.tvSort3.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.tvSort3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                isOrderByDescending = 0;
                break;
        }
        // Every sort tap, including a repeat of the current one, restarts paging.
        initData();
    }

    private void setTab(){
        TabLayout tabLayout = binding.tabView;
        tabLayout.removeAllTabs();
        // Detaching during the rebuild keeps TabLayout's automatic selection of the first added
        // tab from firing a reload; only later selections, such as the one made in getClassData,
        // load data.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);

        for (int i = 0; i < classList.size(); i++) {
            ShopClassItem item = classList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(item.ClassName);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }
}
