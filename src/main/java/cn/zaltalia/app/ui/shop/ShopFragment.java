/*
 * Builds the shop home screen. It shows a new-user banner, a five-column grid of top product
 * classes, a tab row for the chosen class's child classes, and a paged product grid filtered by
 * child class and search text. onCreateView connects the view model's live data and the listeners,
 * then initData asks for page 1. The class observer and class clicks rebuild the tabs, and tab
 * selection, search and scrolling all lead to loadData. The fields page, loading, lastPage and
 * request are shared across these paths: loadData reads them to skip or send a request, and its
 * callback advances them. The cart badge is refreshed in onStart.
 */
package cn.zaltalia.app.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemClickListener;
import app.adapter.ShopClassAdapter;
import app.adapter.ShopItemAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.FragmentShopBinding;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.shop.NewUserAd;
import cn.zaltalia.app.entity.shop.ShopCartCountInfo;
import cn.zaltalia.app.entity.shop.ShopClassItem;
import cn.zaltalia.app.entity.shop.ShopItemInfo;
import cn.zaltalia.app.ui.home.shop.ShopViewModel;
import app.util.AppUi;
import app.util.AppUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城首页
 */
public class ShopFragment extends Fragment {

    /**
     * Taken from getContext() in onCreateView and used for Glide loads, the class adapter and
     * hiding the keyboard.
     */
    private Context context;
    private FragmentShopBinding binding;
    private ShopViewModel viewModel;

    private View emptyView = null;

    //商品list
    private ShopItemAdapter adapter;
    /**
     * Backing list handed to ShopItemAdapter. It is changed in place and the adapter is notified,
     * so the adapter sees each change without getting a new list.
     */
    private List<ShopItemInfo> goodsList = new ArrayList<>();

    private Integer selectedClassId = 0;

    //子菜单list
    private List<ShopClassItem> childClassList = new ArrayList<>();

    /**
     * Child class whose products are requested. It is set from the first child on a class click
     * and from the tab position on tab selection, and it starts at 0 until one of those runs.
     */
    private int productClassId = 0;
    private final int pageSize = 10;
    /**
     * Next page number to request. It is reset to 1 before a fresh load and raised by one after
     * each reply that is not the last page.
     */
    private int page = 1;
    /**
     * True while a product request is outstanding; loadData sends nothing while it or lastPage is
     * set.
     */
    private boolean loading = false;
    /**
     * Set once a reply's page reaches PageCount, so scrolling stops asking for more until a reset
     * clears it.
     */
    private boolean lastPage = false;
    // The number of the latest product request: replies to earlier ones are dropped.
    private int request = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        context = getContext();
        binding = FragmentShopBinding.inflate(layoutInflater, viewGroup, false);
        // Registering the view model as a lifecycle observer lets it follow this fragment's
        // lifecycle. The two fetches below fill the live data observed further down.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        getLifecycle().addObserver(viewModel);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        //获取数据
        viewModel.fetchHomeData();
        viewModel.fetchClassList();

        //新人广告
        viewModel.getNewUserAdLiveData().observe(getViewLifecycleOwner(), ad -> {
            // A null ad hides the banner. Otherwise the picture is loaded, and the placeholder
            // drawable is shown if the load fails.
            if (null != ad) {
                binding.bannerImage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(ad.getAdPic())
                        .error(R.drawable.icon_image_placeholder)
                        .into(binding.bannerImage);
            } else {
                binding.bannerImage.setVisibility(View.GONE);
            }
        });

        //加载分类
        binding.classList.setLayoutManager(new GridLayoutManager(context, 5));
        ShopClassAdapter classAdapter = new ShopClassAdapter(context);
        binding.classList.setAdapter(classAdapter);
        viewModel.getClassListLiveData().observe(getViewLifecycleOwner(), list -> {
            classAdapter.submitList((List) list);
            classAdapter.notifyDataSetChanged();
            //默认选中第一个
            if (list.size() > 0) {
                // Each new class list highlights the first class and rebuilds the tabs from its
                // children in list order. A tab's position is therefore its index in
                // childClassList, which onTabSelected relies on.
                classAdapter.selectByProductClassId(list.get(0).ProductClassID);
                childClassList.clear();
                childClassList.addAll(list.get(0).ChildClassList);
                binding.tabLayout.removeAllTabs();
                for (ShopClassItem item : childClassList) {
                    TabLayout.Tab tab = binding.tabLayout.newTab();
                    tab.setId(item.ProductClassID);
                    tab.setText(item.ClassName);
                    binding.tabLayout.addTab(tab);
                }
                //默认选中第一个
                TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
                // Tab selection reaches the listener below, which resets paging and loads that
                // child class's products.
                if (tab != null) {
                    tab.select();
                }
            }
        });
        classAdapter.setClickListener(new ItemClickListener<ShopClassItem>() {

            @Override
            public void onItemClick(ShopClassItem object, int position) {
                // A class with no children leaves childClassList, the tabs, the highlight and the
                // products as they were.
                if (!object.ChildClassList.isEmpty()) {
                    childClassList.clear();
                    childClassList.addAll(object.ChildClassList);
                    //重新装填tab
                    classAdapter.selectByProductClassId(object.ProductClassID);

                    // Tabs are rebuilt in the same order as childClassList, so tab positions still
                    // index that list.
                    binding.tabLayout.removeAllTabs();
                    for (ShopClassItem item : childClassList) {
                        TabLayout.Tab tab = binding.tabLayout.newTab();
                        tab.setText(item.ClassName);
                        binding.tabLayout.addTab(tab);
                    }
                    // Going back to page 1 makes the reply replace the product list rather than
                    // append to it; the first child becomes the filter.
                    page = 1;
                    productClassId = object.ChildClassList.get(0).ProductClassID;
                    //重新查询商品
                    loadData();
                }
            }

            @Override
            public void onItemSelected(ShopClassItem item, int selectedId) {
            }
        });

        //Tab切换
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                lastPage = false;
                page = 1;
                // tab.getPosition() indexes childClassList because the tabs were added in the same
                // order. page and lastPage are cleared so loadData is not skipped and asks for
                // page 1.
                productClassId = childClassList.get(tab.getPosition()).ProductClassID;
                // A tab change replaces the load in flight, whose reply is then dropped.
                loading = false;
                //重新查询商品
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //商品列表
        adapter = new ShopItemAdapter(goodsList);
        binding.list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShopItemInfo item, int position) {
                // Opens the product detail route, passing the tapped product's BusinessProductID
                // as the int extra businessProductID.
                ARouter.getInstance().build("/shop/detail").withInt("businessProductID", item.BusinessProductID).navigation();
            }
        });
        //添加滑动监听
        binding.list.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Called by LoadMoreListener when more rows are wanted. loadData itself skips
                // while a load is running or after the last page has arrived.
                if (page > 0) {
                    loadData();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image requests pause during any scroll or fling and resume once the list comes
                // to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(context).resumeRequests();//滚动停止，加载图片
                } else {
                    Glide.with(context).pauseRequests();//正在滚动,暂停加载图片
                }
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                //点击搜索按钮时触发会调
                Log.d("onEditorAction", String.valueOf(i));
                // 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes the search action;
                // other actions are left to default handling.
                if (i == 3) {
                    textView.clearFocus();
                    resetSearch();
                    return true;
                }
                return false;
            }
        });

        //购物车
        binding.shopLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Opens the cart page of a mini program through AppUi; the order button below
                // opens that mini program's order list page.
                AppUi.openMiniProgramPage("__UNI__0000000", "/pages/cart/index");
            }
        });

        binding.orderLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__0000000", "/pages/order/list/index");
            }
        });

        //加载初始化
        initData();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so the badge is refreshed when the user comes back from another
        // screen.
        queryCartCount();
    }

    /***
     *  重新加载
     */
    private void initData() {
        // Starts a fresh listing from page 1; used at creation and after a search.
        page = 1;
        lastPage = false;
        // A reload replaces the load in flight, whose reply is then dropped.
        loading = false;
        loadData();
    }

    /***
     *  查询商品
     */
    private void loadData() {
        // Skips while a request is outstanding or the last page has arrived. Otherwise it marks
        // loading and numbers this request, so the callbacks can tell whether it is still the
        // latest.
        if (loading || lastPage) return;
        loading = true;
        final int current = ++request;
        adapter.setLoadingMore(false);
        // The search text is read when the request is sent, so each request carries whatever is in
        // the search box at that moment.
        String searchKey = binding.searchEditText.getText().toString();
        // Request body: Page and PageSize at the top level, with BusinessID 0, the child class and
        // the search key nested under PageCondition.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("Page", page);
        map.put("PageSize", pageSize);
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("BusinessID", 0);
        params.put("ProductClassID", productClassId);
        params.put("SearchKey", searchKey);
        map.put("PageCondition", params);
        AppApiFactory.createDefault().getShopProductList(map).enqueue(new ResponseCallback<PageDataInfo<ShopItemInfo>>() {
            @Override
            protected void onError(String errorMessage, int code) {
                // A stale error leaves loading alone, because a newer request now owns it.
                if (current == request) loading = false;
            }

            @Override
            protected void onSuccess(PageDataInfo<ShopItemInfo> response) {
                if (current == request) handlePageData(response);
            }

            void handlePageData(PageDataInfo<ShopItemInfo> result) {
                List<ShopItemInfo> list = result.PageList;
                // Page 1 replaces the list: old rows are cleared and the adapter refreshed before
                // the new rows are inserted.
                if (page == 1) {
                    int currentSize = goodsList.size();
                    goodsList.clear();
                    adapter.notifyDataSetChanged();
                }
                int oldSize = goodsList.size();
                goodsList.addAll(list);
                adapter.notifyItemRangeInserted(oldSize, list.size());
                // Example: with PageCount 3, the page 1 reply leaves lastPage false and moves page
                // to 2. The page 3 reply sets lastPage, sets the adapter's loading-more flag and
                // leaves page at 3.
                lastPage = page >= result.PageCount;
                if (lastPage)
                    adapter.setLoadingMore(true);
                else
                    page++;
                loading = false;
                // The empty view shows only when no product is listed after this reply.
                binding.emptyView.setVisibility(goodsList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    private void resetSearch() {
        binding.searchEditText.getText().toString();
        // Hides the empty view and the keyboard, then reloads from page 1. The current child class
        // is kept, and loadData picks up the new search text.
        binding.emptyView.setVisibility(View.GONE);
        binding.searchEditText.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.searchEditText);
        initData();
    }

    private void queryCartCount() {
        AppApiFactory.createDefault().getCartCount().enqueue(new ResponseCallback<ShopCartCountInfo>() {
            @Override
            protected void onError(String errorMessage, int code) {

            }

            @Override
            protected void onSuccess(ShopCartCountInfo response) {
                // Errors leave the badge as it was; a successful reply shows its CartCount.
                handleCartCount(response);
            }

            void handleCartCount(ShopCartCountInfo result) {
                showCartCount(result.CartCount);
            }
        });
    }

    private void showCartCount(int count) {
        //显示购物车数量
        binding.countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 or less hides the badge, and above 99 it reads 99+. For example, 150 shows
        // 99+ and 42 shows 42.
        binding.countText.setText(count > 99 ? "99+" : String.valueOf(count));
    }
}
