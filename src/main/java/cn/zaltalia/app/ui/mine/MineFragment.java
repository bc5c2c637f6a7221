/*
 * Builds the profile screen: onCreateView inflates the binding, sets up the immersive status bar,
 * wires click handlers to router paths and mini-program pages, and attaches a four-page ViewPager
 * with tab titles. User data reaches the header through the shared GlobalViewModel's userInfo
 * LiveData, which is observed with the view lifecycle owner, so each new value runs
 * onUserInfoChanged and then bindUserInfo. onStart asks the view model for a refresh, but only
 * when a user is logged in.
 */
package cn.zaltalia.app.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.GlobalViewModel;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.user.UserDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TabFragmentAdapter;
import app.collect.CollectListFragment;
import footprint.FootprintListFragment;
import app.ui.fragment.PagedListFragment;
import suggestion.SuggestionListFragment;
import app.util.AppUi;
import app.util.AppUtils;
import app.binding.FragmentMineBinding;

public class MineFragment extends Fragment {

    private FragmentMineBinding binding;
    private Context context;
    private GlobalViewModel viewModel;
    private List items = new ArrayList<>();

    private List fragments = new ArrayList<>();
    private MineFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured once per view creation and used later as the Glide context in bindUserInfo.
        context = getContext();
        fragment = this;
        viewModel = GlobalViewModel.getInstance();
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; passing true would add the view twice.
        binding = FragmentMineBinding.inflate(inflater, container, false);
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(binding.linearLayout14)
                .init();
        // The collapsed toolbar never shrinks below the status bar height.
        binding.collapsingToolbarLayout.setMinimumHeight(ImmersionBar.getStatusBarHeight(context));
        // Using the view lifecycle owner stops callbacks when the view is destroyed, so a
        // recreated view does not keep an observer from the old one. If userInfo already holds a
        // value, LiveData delivers it on subscribing, and the header fills before onStart's
        // refresh.
        viewModel.userInfo.observe(getViewLifecycleOwner(), data -> {
            onUserInfoChanged(data);
        });

        // Each header or menu row either navigates to an ARouter path or opens a mini-program page
        // by its app id and page path.
        binding.llSetting.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/setting/index").navigation();
            }
        });
        binding.llHeaderUser.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__APPID_PROFILE", "/pages/profile/index");
            }
        });
        // Rebuilt on every onCreateView, so a recreated view gets new child pages instead of
        // adding to the list from an earlier view.
        fragments = new ArrayList<>();

        // The order here must match the title switch below: index 0 is 发布, 1 收藏, 2 足迹, 3 建议.
        fragments.add(new PagedListFragment()); // 发布
        fragments.add(new CollectListFragment()); // 收藏
        fragments.add(new FootprintListFragment()); // 足迹
        fragments.add(new SuggestionListFragment()); // 建议
        // Pages are managed by the child fragment manager, so they belong to this fragment rather
        // than to the hosting activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(
                getChildFragmentManager(),
                getLifecycle(),
                fragments
        );
        binding.vpView.setAdapter(adapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabView, binding.vpView, new TabLayoutMediator.TabConfigurationStrategy() {

            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Positions outside 0–3 get no title, so a new page added to the list needs its
                // own case here.
                switch (position) {
                    case 0:
                        tab.setText("发布");
                        break;
                    case 1:
                        tab.setText("收藏");
                        break;
                    case 2:
                        tab.setText("足迹");
                        break;
                    case 3:
                        tab.setText("建议");
                        break;
                }
            }
        });
        // attach needs the ViewPager2 adapter to be set already, which is why it comes after
        // setAdapter; it then creates one tab per adapter page.
        tabLayoutMediator.attach();

        binding.llOrder.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__APPID_ORDER", "/pages/order/list/index");
            }
        });
        binding.llResume.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/resume/index").navigation();
            }
        });
        binding.llDeliver.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/resume/deliver").navigation();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 更新用户资料
        if (!AppUi.isLoggedIn()) {
            return;
        }
        // onStart runs each time the fragment becomes visible again, for example when returning
        // from settings, so edits made elsewhere show up here.
        viewModel.refreshUserInfo();
    }

    /**
     * 用户资料更新
     *
     * @param data 用户资料
     */
    private void onUserInfoChanged(UserDataInfo data) {
        // After logout the shared user info is null and there is no profile to show.
        if (data != null) {
            bindUserInfo(data);
        }
    }

    /**
     * 渲染用户信息
     */
    private void bindUserInfo(UserDataInfo item) {
        // An empty nickname falls back to 用户 plus the UID; for example, UID 1024 shows 用户1024.
        if (AppUtils.isEmpty(item.NickName)) {
            binding.tvName.setText("用户" + item.UID);
        } else {
            binding.tvName.setText(item.NickName);
        }
        // The avatar loads only when HeadPic is non-empty. The placeholder is shown while Glide
        // loads the image.
        if (!AppUtils.isEmpty(item.HeadPic)) {
            Glide.with(context)
                    .load(item.HeadPic)
                    .placeholder(R.drawable.icon_profile)
                    .into(binding.ivHead);
        }
        binding.tvId.setText("ID:" + item.UID);
        // The badges use GONE rather than INVISIBLE, so a missing verification takes no space in
        // the row.
        binding.inRealName.getRoot().setVisibility(item.IsPersonalAuth ? View.VISIBLE : View.GONE);
        binding.inEnterprise.getRoot().setVisibility(item.IsCorpAuth ? View.VISIBLE : View.GONE);
        binding.tvIntroduce.setText(AppUtils.isEmpty(item.Introduce) ? "未填写" : item.Introduce);
        // The counts go through String.valueOf, because setText with an int argument would look up
        // a string resource instead of showing the number.
        binding.tvGetLike.setText(String.valueOf(item.GetLikeCount));
        binding.tvLike.setText(String.valueOf(item.ClickLikeCount));
        binding.tvComment.setText(String.valueOf(item.CommentCount));
    }

}
