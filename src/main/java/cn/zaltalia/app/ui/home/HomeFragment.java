/*
 * Hosts three child pages (shop, circle list, official) in a pager whose tabs are built by a
 * TabLayoutMediator, with swiping turned off so only the tabs switch pages. The fragment
 * subscribes itself to the default EventBus when its view is created and unsubscribes in
 * onDestroy. A ReloadEvent received on the main thread only sets a flag; the next onStart acts on
 * it by selecting the middle tab. The first view creation also selects that tab by default.
 */
package cn.zaltalia.app.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.ui.home.circle.CircleListFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.zaltalia.app.ui.shop.ShopFragment;

import app.official.OfficialFragment;

import app.adapter.MediaPagerAdapter;

import app.binding.FragmentHomeBinding;

import app.util.AppUtils;

import event.ReloadEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment {

    /**
     * Reassigned on every onCreateView, so it refers to the instance whose view was created last.
     */
    private static HomeFragment instance;
    private Context context;
    private FragmentHomeBinding binding;

    private MediaPagerAdapter adapter;
    private List fragments = new ArrayList<>();
    /**
     * Fixed at three entries, and the order must match the index mapping in initFragments, since
     * tab position i shows titles[i] over page i.
     */
    private String[] titles = new String[3];

    /**
     * These flags live on the fragment instance, not the view, so they survive when the view is
     * recreated for the same instance.
     */
    private boolean tabInitialized = false;
    private boolean needReload = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReloadState(ReloadEvent event) {
        Log.d("getReloadState", String.valueOf(event.getState()));
        // State 1 requests a reload; any other value clears a pending request instead of leaving
        // it set.
        needReload = event.getState() == 1;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        instance = this;
        context = getContext();
        binding = FragmentHomeBinding.inflate(inflater, container, false);

        // onCreateView can run again on the same instance, and EventBus throws if a subscriber
        // registers twice, so any earlier registration is removed first.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        titles[0] = "商家";
        titles[1] = "圈子";
        titles[2] = "官方";

        initFragments();

        adapter = new MediaPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        binding.vpMain.setAdapter(adapter);
        // With user swiping off, the visible page changes only through tab selection.
        binding.vpMain.setUserInputEnabled(false);

        // autoRefresh and smoothScroll are both false: the tabs are not rebuilt when the adapter
        // changes, and switching tabs jumps straight to the page without scrolling through the
        // ones between.
        new TabLayoutMediator(binding.tabView, binding.vpMain, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        }).attach();

        // Only the first view of this instance defaults to the middle tab (圈子); later recreated
        // views keep the mediator's own selection.
        if (!tabInitialized) {
            binding.tabView.selectTab(binding.tabView.getTabAt(1));
            tabInitialized = true;
        }

        binding.tvMenuEdit.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/search/index").navigation();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after every return to the foreground, so a reload that arrived while hidden takes
        // effect here and is then consumed.
        if (needReload) {
            binding.tabView.selectTab(binding.tabView.getTabAt(1));
            needReload = false;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Cleared first so that a recreated view does not append a second set of three pages to
        // the same list.
        fragments.clear();
        // Index i creates the page for titles[i]; a title with no matching branch would leave the
        // page and title lists different in length.
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                fragments.add(new ShopFragment());
            } else if (i == 1) {
                fragments.add(new CircleListFragment());
            } else if (i == 2) {
                fragments.add(new OfficialFragment());
            }
        }
    }
}
