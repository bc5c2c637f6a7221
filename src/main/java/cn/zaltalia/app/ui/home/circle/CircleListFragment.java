/*
 * Loads the circle classes from the API, puts a local "最新" entry with ID 0 in front, and shows one
 * pager page per class under tabs labelled with each class name. The fields fragments and classes
 * are the same list objects handed to CircleClassPagerAdapter, so every change is made in place
 * with clear/add followed by notifyDataSetChanged, never by reassigning them. A popup lets the
 * user jump to a class or reorder the classes. A reorder replaces the list contents, rebuilds the
 * pages, selects the first tab and posts the new ID order to the server.
 */
package cn.zaltalia.app.ui.home.circle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.circle.CircleClassListInfo;
import cn.zaltalia.app.entity.circle.CircleClassListInfo.CircleClassList;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import params.ParamMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.adapter.CircleClassPagerAdapter;

import app.binding.HomeCircleBinding;

import app.util.AppUi;
import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.popup.CircleClassPopup;

/**
 * 圈子类型列表
 * 动态定义分类列表
 */
public class CircleListFragment extends Fragment {

    private Context context;
    private HomeCircleBinding binding;

    private CircleClassPagerAdapter adapter;
    private List fragments = new ArrayList<>();
    private List classes = new ArrayList<>();

    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding =  HomeCircleBinding.inflate(inflater, container, false);

        // 设置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        adapter = new CircleClassPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments, classes);
        binding.vpMain.setAdapter(adapter);

        // This constructor leaves auto-refresh on, so each notifyDataSetChanged in
        // rebuildFragments also recreates the tabs from the current classes list.
        new TabLayoutMediator(binding.tabTagView, binding.vpMain, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // The list is untyped, so each entry is cast back to CircleClassList to read its
                // name.
                tab.setText(((CircleClassList) classes.get(position)).ClassName);
            }
        }).attach();

        // The loading indicator is dismissed in onClassListLoaded after a successful load, or in onError if the load fails.
        AppUi.showLoadingMessage(context, "");
        loadClasses();

        binding.tvMenuEdit.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showChannelPicker();
            }
        });
        return binding.getRoot();
    }


    /**
     * 获取分类列表
     */
    private void loadClasses() {
        // The list is emptied before the request is sent, and entries come back only in onSuccess,
        // so after a failed load it stays empty.
        classes.clear();
        AppApiFactory.createDefault().getCircleClassList()
        .enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {
                // 失败
                AppUi.dismissLoading();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSuccess(Object result) {
                onClassListLoaded((CircleClassListInfo) result);
            }
        });
    }

    /**
     * 圈子分类
     * @param info
     */
    protected void onClassListLoaded(CircleClassListInfo info) {
        // 添加"最新"，其ID为0
        CircleClassList latestClass = new CircleClassList();
        // The extra entry is always at index 0, so the server's classes follow from index 1; for
        // three server classes the pager shows four tabs.
        latestClass.CircleClassID = 0;
        latestClass.ClassName = "最新";
        classes.add(latestClass);
        classes.addAll(info.CircleClassList);
        rebuildFragments();
        AppUi.dismissLoading();
    }

    /**
     * 按分类重建页面
     */
    private void rebuildFragments() {
        // One new page per class entry, at the same index as its tab, so pages and tabs line up
        // one-to-one; old page objects are dropped on each rebuild.
        fragments.clear();
        for (int i = 0; i < classes.size(); i++) {
            circle.CircleListFragment fragment = new circle.CircleListFragment();
            fragments.add(fragment);
        }
        // Called only after both lists are filled again, so the adapter and the tab mediator see
        // matching counts.
        adapter.notifyDataSetChanged();
    }

    private void postChannels() {
        List<CircleClassList> classes = this.classes;
        // The IDs are sent in the current tab order, including the leading 0 entry if the popup
        // kept it; for example tabs [最新(0), A(5), B(2)] are sent as [0, 5, 2].
        int[] classArr = new int[classes.size()];
        for (int i = 0; i < classes.size(); i++) {
            classArr[i] = classes.get(i).CircleClassID;
        }
        Log.d("postChannels", Arrays.toString(classArr));
        Map params = new ParamMap();
        params.put("CircleClassIDArray", classArr);
        AppApiFactory.createDefault().postCircleClasses(params)
                .enqueue(new ResponseCallback() {
                    @Override
                    protected void onError(String message, int code) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(Object result) {
                        onPostResult((JSONObject) result);
                    }

                    // The local order is already updated before the request, so a successful reply
                    // needs no further change here.
                    protected void onPostResult(JSONObject result) {
                        // 提交排序成功
                    }
                });
    }


    /**
     * 显示分类选择器
     */
    private void showChannelPicker() {
        CircleClassPopup popup = new CircleClassPopup(context, binding.getRoot());
        // The popup gets the live list, so its indexes match the tab indexes.
        popup.setCircleClasses(classes);

        popup.setOnClassSelectListener(new CircleClassPopup.OnCircleClassSelectListener() {
            @Override
            public void onClassSelected(int index) {
                // The index the popup reports is used directly as a tab index.
                binding.tabTagView.getTabAt(index).select();
            }
        });
        popup.setOnOrderChangeListener(new CircleClassPopup.OnClassOrderListener() {
            @Override
            public void onOrderChanged(List newClasses) {
                // Changed in place because the adapter holds this same list object.
                classes.clear();
                classes.addAll(newClasses);
                rebuildFragments();
                // The first tab is selected explicitly after the rebuild, whatever tab was open
                // before.
                binding.tabTagView.getTabAt(0).select();
                // Posted after the local change, so on failure the new order stays on screen and
                // only a toast reports the error.
                postChannels();
            }
        });
        popup.show();
    }
}
