/*
 * Drives one HomeViewModel: the class list observes getServiceClasses, the product list observes
 * getProductPageData, and each user action (class click, refresh, search, load more) sets a filter
 * or page on the view model and asks for a page. reload is the common path that restarts at page
 * 1. Both loading spinners are closed only by the product observer, whatever started the load.
 */
package cn.zaltalia.app.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import app.adapter.ItemClickListener;
import app.adapter.ProductSearchAdapter;
import app.adapter.ServiceClassListAdapter;
import app.binding.ActivityServiceSearchBinding;
import app.util.AppUtils;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.home.ServiceClass;
import cn.zaltalia.app.entity.shop.ProductListV5;
import cn.zaltalia.app.ui.home.HomeViewModel;

/**
 * A service class chosen on the home grid: its child classes on top and the services of the class
 * below, searchable by name, pulled to refresh and paged on scroll. A child class narrows the list
 * to itself; a service opens its product page.
 */
@Route(path = "/service/search")
public class ServiceSearchActivity extends BaseActivity {
    private ActivityServiceSearchBinding binding;
    private HomeViewModel viewModel;

    @Autowired
    public String title;

    @Autowired
    public int parentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before the reads of title and parentID below; until it runs they
        // hold null and 0.
        ARouter.getInstance().inject(this);

        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Lets the view model receive this screen's lifecycle events.
        getLifecycle().addObserver(viewModel);
        // An empty or missing title leaves the nav bar's own title in place.
        if (!AppUtils.isEmpty(title)) {
            binding.navBar.setTitle(title);
        }

        ServiceClassListAdapter classAdapter = new ServiceClassListAdapter(this);
        binding.rvCList.setAdapter(classAdapter);
        // Each update hands the adapter a fresh copy, never the LiveData's own list.
        viewModel.getServiceClasses().observe(this, list -> classAdapter.submitList(new ArrayList<>(list)));
        classAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object selected, int position) {
                // Only the product class changes; parentId stays, so the child class list above is
                // not reloaded.
                viewModel.setProductClassId(((ServiceClass) selected).getProductClassID());
                reload();
            }

            @Override
            public void onItemSelected(Object selected, int position) {
            }
        });

        ProductSearchAdapter productAdapter = new ProductSearchAdapter(this);
        binding.rvList.setAdapter(productAdapter);
        viewModel.getProductPageData().observe(this, list -> {
            productAdapter.submitList(new ArrayList<>(list));
            // The empty view shows when the delivered list has no items.
            binding.empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // Both are finished on every delivery, since the observer cannot tell whether refresh
            // or load more asked for it.
            binding.srlLayout.finishRefresh();
            binding.srlLayout.finishLoadMore();
        });
        productAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(Object selected, int position) {
                ARouter.getInstance().build("/shop/detail")
                        .withInt("businessProductID", ((ProductListV5) selected).getBusinessProductID())
                        .navigation();
            }

            @Override
            public void onItemSelected(Object selected, int position) {
            }
        });

        binding.srlLayout.setOnRefreshListener(layout -> reload());
        binding.srlLayout.setOnLoadMoreListener(layout -> {
            // The page advances before loading, e.g. from 2 to 3; search key and class stay as
            // already set.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.loadProductPage();
        });
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            AppUtils.hideKeyboardFromView(context, v);
            // The new key applies from page 1 through reload.
            viewModel.setSearchKey(v.getText().toString());
            reload();
            return true;
        });

        // Both ids start at parentID, so the first page lists the parent class itself until a
        // child is tapped.
        viewModel.setParentId(parentID);
        viewModel.setProductClassId(parentID);
        viewModel.loadChildClasses();
        reload();
    }

    private void reload() {
        // Resetting to page 1 first makes the load start over rather than continue from the page
        // load more reached.
        viewModel.setPage(1);
        viewModel.loadProductPage();
    }
}
