/*
 * Builds a two-tab screen that shows a product list and a business home page. It uses fields that
 * ARouter injection fills from the intent. The two fragments are created in the same order as the
 * tab labels and handed to a ViewPager2 adapter, together with a Bundle carrying businessClassId.
 * A TabLayoutMediator links the tabs to the pager, and swiping is turned off. The bottom buttons
 * go back, open the home screen on its third tab, or open cart and order pages through AppUi.
 */
package cn.zaltalia.app.ui.business;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapter.MediaPagerAdapter;
import app.binding.BusinessListActivityBinding;
import app.business.BusinessHomeFragment;
import product.ProductListFragment;
import app.util.AppUi;
import app.util.AppUtils;

import cn.zaltalia.app.base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家列表
 */
@Route(path = "/business/list")
public class BusinessListActivity extends BaseActivity {
    private BusinessListActivityBinding binding;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, indexed to match the fragments list; position 0 is the product tab and position
     * 1 is the factory tab.
     */
    private String[] categoryList = {"找产品","找工厂"};
    private MediaPagerAdapter fragmentAdapter;
    @Autowired
    public int businessClassId;
    @Autowired
    public String businessClassName;

    /**
     * Clears the list first so that a repeated call does not add duplicates. Only indexes 0 and 1
     * create a fragment, so a third label would add no page.
     */
    private void initFragments() {
        fragments.clear();
        for(int i = 0; i < categoryList.length; i++) {
            if(i == 0) {
                fragments.add(new ProductListFragment());
            } else if(i == 1) {
                fragments.add(new BusinessHomeFragment());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BusinessListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);

        // The header keeps its layout text unless a non-empty name was passed in.
        if(!AppUtils.isEmpty(businessClassName)) {
            binding.tvLeft.setText(businessClassName);
        }
        binding.llLeft.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });

        initFragments();
        // businessClassId is given to the adapter alongside the fragments, so the pages can see
        // which class was chosen.
        Bundle bundle = new Bundle();
        bundle.putInt("businessClassId", businessClassId);
        fragmentAdapter = new MediaPagerAdapter(getSupportFragmentManager(), getLifecycle(), fragments, bundle);
        binding.vpMain.setAdapter(fragmentAdapter);
        // 不允许滑动
        binding.vpMain.setUserInputEnabled(false);
        // The two false arguments turn off automatic tab refresh on adapter changes and smooth
        // scrolling on tab clicks. Each tab's text comes from categoryList at the same position.
        new TabLayoutMediator(binding.tabView, binding.vpMain, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(categoryList[position]);
            }
        }).attach();
        // The screen opens on the second tab, the BusinessHomeFragment, instead of the first.
        binding.tabView.selectTab(binding.tabView.getTabAt(1));

        binding.tvMessage.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Opens the home route with its "tab" extra set to 2.
                ARouter.getInstance().build("/home/index")
                        .withInt("tab", 2)
                        .navigation();
            }
        });

        binding.tvShop.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_UNI_APP_ID", "/pages/cart/index");
            }
        });

        binding.tvOrder.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_UNI_APP_ID", "/pages/order/list/index");
            }
        });
    }
}
