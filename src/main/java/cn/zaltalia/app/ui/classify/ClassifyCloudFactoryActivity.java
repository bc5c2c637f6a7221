/*
 * Shows cloud-factory categories as a left index and a right grouped list, both built from the
 * same classList of top-level entries fetched with ParentID 0. Choosing a left entry jumps the
 * right list so the entry at that position sits at its top. Scrolling the right list selects the
 * left entry at its first visible position, so the two lists stay aligned by index. Choosing a
 * child inside a group opens a mini-program list page with that child's id and name. A failed
 * top-level fetch shows the server message in a toast.
 */
package cn.zaltalia.app.ui.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CloudFactoryClassLeftAdapter;
import app.adapter.ShopClassGroupAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ClassifyCloudFactoryBinding;

import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.shop.ShopClassInfo2;
import cn.zaltalia.app.entity.shop.ShopClassInfo3;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import app.util.AppUi;
import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import params.ParamMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 云工厂分类页面
 *
 * 使用ARouter路由：/cloud/factory/classify
 * 主要功能：
 * - 展示一级和二级商品分类数据
 * - 支持分类点击切换与分类列表跳转
 */
@Route(path = "/cloud/factory/classify")
public class ClassifyCloudFactoryActivity extends BaseActivity {

    private ClassifyCloudFactoryBinding binding;

    // 一级商品分类数据
    private List<ShopClassItem> classList = new ArrayList<>();
    // 二级商品分类数据
    private List<ShopClassItem> classCList = new ArrayList<>();

    /**
     * The left index and the right grouped list are both driven by classList; see the adapter
     * setup below.
     */
    private CloudFactoryClassLeftAdapter leftAdapter;
    private ShopClassGroupAdapter rightAdapter;

    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ClassifyCloudFactoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ARouter注入
        ARouter.getInstance().inject(this);

        // 返回按钮事件，关闭当前页面
        binding.llLeft.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });

        // 左侧一级分类列表初始化
        leftAdapter = new CloudFactoryClassLeftAdapter(classList);
        binding.rvList.setAdapter(leftAdapter);
        leftAdapter.setListener(new CloudFactoryClassLeftAdapter.OnClassSelectedListener() {
            @Override
            public void onClassSelected(int position, ShopClassItem data) {
                // 使用LinearLayoutManager的特性滚动到指定位置
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) binding.rvCList.getLayoutManager();
                // Offset 0 places the target row's top at the list's top edge. The same position
                // is valid in both lists because both adapters are built on classList.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        // 右侧二级分类列表初始化
        rightAdapter = new ShopClassGroupAdapter(classList);
        // The right adapter receives classList, not classCList, which is why a left position maps
        // directly to a right position.
        binding.rvCList.setAdapter(rightAdapter);
        rightAdapter.setListener(new ShopClassGroupAdapter.OnChildClassSelectedListener() {
            @Override
            public void onChildClassSelected(ShopClassItem parent, ShopClassItem child, int position) {
                // 跳转到分类列表页，传递二级分类ID和名称
                AppUi.openMiniProgramPage("__UNI__PLACEHOLDER",
                        "/pages/list/index?classId=" + child.ProductClassID
                                + "&className=" + child.ClassName + "");
            }
        });

        // 监听右侧RecyclerView滑动，同步左侧选中项
        binding.rvCList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取最后和第一个可见项位置
                int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
                int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // 同步左侧列表选中项和滚动位置
                leftAdapter.setSelectedPosition(firstItemPosition);
                // scrollToPosition only brings the selected left row into view; it does not align
                // the row to the top.
                binding.rvList.scrollToPosition(firstItemPosition);
            }
        });

        // 搜索按钮点击，跳转搜索页面
        binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__PLACEHOLDER", "/pages/search/shop/index");
            }
        });

        // 消息中心跳转
        binding.ivRight.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/message/index").navigation();
            }
        });

        // 获取一级分类数据
        getClassData();
    }

    /**
     * 获取一级商品分类数据
     * ParentID=0表示顶层分类
     */
    private void getClassData() {
        // Clearing before the request keeps a repeated call from adding the top-level entries
        // twice.
        classList.clear();
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("ParentID", 0);
        AppApiFactory.createDefault().getCloudFactoryClassList(paramMap)
                .enqueue(new ResponseCallback<ShopClassInfo3>() {
                    @Override
                    protected void onSuccess(ShopClassInfo3 data) {
                        // One addAll feeds both panes, because both adapters were given classList.
                        classList.addAll(data.ProductClassList3);
                        leftAdapter.notifyDataSetChanged();
                        // Both adapters are notified, since both lists are built on classList.
                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // 错误提示
                        Toast.makeText(ClassifyCloudFactoryActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 获取二级商品分类数据
     * @param parentID 父分类ID
     */
    private void getChildClassData(int parentID) {
        // classCList is emptied before the request, so each success starts a fresh child list
        // before rightAdapter is refreshed.
        classCList.clear();
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("ParentID", parentID);
        AppApiFactory.createDefault().getShopClassList(paramMap)
                .enqueue(new ResponseCallback<ShopClassInfo2>() {
                    @Override
                    protected void onSuccess(ShopClassInfo2 data) {
                        classCList.addAll(data.ProductClassList2);
                        rightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // 错误处理，暂不处理
                    }
                });
    }

    /**
     * 平滑滚动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // The target is compared with the laid-out range. With rows 0 to 7 attached, position 10
        // takes the last branch and position 4 scrolls by child index 4's top.
        if (position < firstItem) {
            // 跳到目标位置之前，直接平滑滚过去
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标位置在当前可见区域内，平滑滚动到目标位置
            int movePosition = position - firstItem;
            // getChildAt returns null for an index outside the attached views, so the offset is
            // range-checked before its top is read.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the row's current top offset brings that row to the top edge.
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标位置在后面，平滑滚动并记录目标位置和标志
            mRecyclerView.smoothScrollToPosition(position);
            // The scroll has only been started toward a row beyond the laid-out range, so the
            // target and flag are recorded here.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
