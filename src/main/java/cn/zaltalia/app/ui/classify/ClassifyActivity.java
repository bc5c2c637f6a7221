/*
 * Shows a two-pane category browser. On creation it wires the back, search and list click
 * handlers, and getClassData then fetches the top-level categories (ParentID 0) into classList for
 * the left list. When that succeeds, getChildClassData fetches the first entry's children into
 * classCList for the right list. Tapping a left item marks it selected and fetches its children
 * the same way. Tapping a right item routes to /classify/list with the parent's id and name and
 * the reported position. Child requests are numbered through childRequestSeq, so only the latest
 * response fills the right list.
 */
package cn.zaltalia.app.ui.classify;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ShopClassLeftAdapter;
import app.adapter.ShopClassRightAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ClassifyBinding;

import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.shop.ShopClassInfo2;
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
 * 商品分类页面
 * 功能：
 * 1. 显示一级分类（左侧列表）
 * 2. 显示二级分类（右侧列表）
 * 3. 点击分类跳转到商品列表
 *
 * 布局结构：
 * - 左侧：一级分类列表（RecyclerView）
 * - 右侧：二级分类列表（RecyclerView）
 * - 搜索框
 *
 * 数据流程：
 * 1. 进入页面 -> 加载一级分类（ParentID=0）
 * 2. 默认选中第一个一级分类 -> 加载其二级分类
 * 3. 点击其他一级分类 -> 加载对应的二级分类
 * 4. 点击二级分类 -> 跳转到商品列表页
 */
@Route(path = "/classify/index")
public class ClassifyActivity extends BaseActivity {

    /** 视图绑定 */
    private ClassifyBinding binding;

    /** 一级分类数据列表 */
    private List<ShopClassItem> classList = new ArrayList<>();
    /** 二级分类数据列表 */
    private List<ShopClassItem> classCList = new ArrayList<>();
    /** 一级分类列表适配器 */
    private ShopClassLeftAdapter leftAdapter;
    /** 二级分类列表适配器 */
    private ShopClassRightAdapter rightAdapter;

    /** 目标位置（滚动相关） */
    private int mToPosition;
    /** 是否需要滚动 */
    private boolean mShouldScroll;
    /** 最近一次二级分类请求序号 */
    private int childRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化视图绑定
        binding = ClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ARouter注入
        ARouter.getInstance().inject(this);

        // 返回按钮
        binding.llLeft.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });

        // 初始化左侧一级分类列表
        leftAdapter = new ShopClassLeftAdapter(classList);
        // classList is still empty at this point; getClassData fills it when the response arrives
        // and then calls notifyDataSetChanged on this adapter.
        binding.rvList.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new ShopClassLeftAdapter.OnClassClickListener() {
            @Override
            public void onItemClick(int position, ShopClassItem data) {
                // 设置选中的分类并加载二级分类
                leftAdapter.setSelectedPosition(position);
                // Each tap starts a new child request; if an earlier tap's response arrives later,
                // the sequence check in getChildClassData discards it.
                getChildClassData(data.ProductClassID);
            }
        });

        // 初始化右侧二级分类列表
        rightAdapter = new ShopClassRightAdapter(classCList);
        binding.rvCList.setAdapter(rightAdapter);
        rightAdapter.setListener(new ShopClassRightAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(ShopClassItem parent, ShopClassItem child, int position) {
                // 跳转到商品列表页，传递分类信息
                ARouter.getInstance()
                        .build("/classify/list")
                        .withInt("productClassId", parent.ProductClassID)
                        .withString("productClassName", parent.ClassName)
                        .withInt("position", position)
                        .navigation();
            }
        });

        // 搜索框点击，跳转到小程序搜索页
        binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("__UNI__PLACEHOLDER", "/pages/search/shop/index");
            }
        });

        // 加载一级分类数据
        getClassData();
    }

    /**
     * 加载一级分类数据
     * 默认加载ParentID=0的顶层分类
     */
    private void getClassData() {
        // Clearing before the request keeps a repeated call from appending a second copy of the
        // top-level categories.
        classList.clear();
        Map<String, Object> paramMap = new ParamMap();
        paramMap.put("ParentID", 0);
        AppApiFactory.createDefault().getShopClassList(paramMap)
                .enqueue(new ResponseCallback<ShopClassInfo2>() {
                    @Override
                    protected void onSuccess(ShopClassInfo2 data) {
                        // 添加到一级分类列表
                        classList.addAll(data.ProductClassList2);
                        leftAdapter.notifyDataSetChanged();
                        // 加载第一个一级分类的二级分类
                        if (!classList.isEmpty()) {
                            // Only the first entry's children are loaded automatically; with an
                            // empty result no child request is made and the right list stays
                            // empty.
                            getChildClassData(classList.get(0).ProductClassID);
                        }
                    }

                    @Override
                    protected void onError(String message, int code) {
                        // 错误处理，暂不处理
                    }
                });
    }

    /**
     * 加载指定一级分类的所有二级分类
     * @param parentID 父分类ID（一级分类ID）
     */
    private void getChildClassData(int parentID) {
        // The list is emptied at once, so the next successful response starts from nothing instead
        // of adding to the previous parent's children.
        classCList.clear();
        // Pre-incrementing gives every call a new number: taps on A and then B yield 1 and 2. The
        // final copy lets the callback compare its own number later.
        final int seq = ++childRequestSeq;
        Map<String, Object> paramMap = new ParamMap();
        // 按父分类ID查询子分类
        paramMap.put("ParentID", parentID);
        AppApiFactory.createDefault().getShopClassList(paramMap)
                .enqueue(new ResponseCallback<ShopClassInfo2>() {
                    @Override
                    protected void onSuccess(ShopClassInfo2 data) {
                        // If B (seq 2) was requested after A (seq 1) and A's response arrives
                        // last, childRequestSeq is already 2, so A's data is dropped and does not
                        // mix into B's children.
                        if (seq != childRequestSeq) {
                            return;
                        }
                        // 添加二级分类并刷新
                        classCList.addAll(data.ProductClassList2);
                        rightAdapter.notifyDataSetChanged();
                    }

                    // After a failure classCList stays in the cleared state from the start of this
                    // call.
                    @Override
                    protected void onError(String message, int code) {
                        // 错误处理，暂不处理
                    }
                });
    }

    /**
     * 平滑滚动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // 获取当前可见范围
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // firstItem and lastItem are the layout positions of the first and last attached child
        // views, which bound the rows currently laid out.
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        // There are three cases: the target is above, inside or below the laid-out range. With
        // rows 5 to 12 attached, position 3 takes the first branch, 8 scrolls by the top of child
        // index 3, and 20 takes the last branch.
        if (position < firstItem) {
            // 目标在顶部上方，直接平滑滚动
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 目标在当前可见范围内，平滑滚动到目标位置
            int movePosition = position - firstItem;
            // getChildAt takes an index among the attached views, not an adapter position, so the
            // offset from firstItem is checked against getChildCount first.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the row's current top offset moves that row to the top edge of the
                // list.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 目标在底部下方，平滑滚动并记录目标位置和标记
            recyclerView.smoothScrollToPosition(position);
            // In this branch the scroll has only started toward a row that is not yet laid out, so
            // the requested position is recorded and mShouldScroll is raised.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
