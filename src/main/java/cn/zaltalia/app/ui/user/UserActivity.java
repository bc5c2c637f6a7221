/*
 * Shows one user's profile and a paged list of their circle posts, for the userId that ARouter
 * injects from the launch intent. onCreate sets up the status bar, the post list with load-more
 * paging, and the message and follow buttons. initData then requests the profile and page 1 of
 * posts side by side. The profile reply is kept in userDataInfo and drawn by setViewData; the
 * message and follow handlers read that object, so they rely on the profile having loaded. The
 * paging state in page, isLoading and isLastPage is shared between getCircleData and its callback.
 */
package cn.zaltalia.app.ui.user;

import android.os.Bundle;
import android.view.View;

import app.adapter.CircleDataAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import params.ParamMap;
import app.binding.ActivityUserBinding;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.user.UserDataInfo;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/user/index")
public class UserActivity extends BaseActivity {

    private ActivityUserBinding binding;
    private CircleDataAdapter circleAdapter;
    private UserDataInfo userDataInfo;

    /**
     * Filled by ARouter.inject from the int extra userId; it stays 0 when the extra is absent.
     */
    @Autowired
    public int userId;

    private List<CircleDataInfo> circleList = new ArrayList<>();
    private final int pageSize = 10;
    /**
     * Next page of posts to request. initData resets it to 1, and it is raised after each reply
     * that is not the last page.
     */
    private int page = 1;
    /**
     * isLoading blocks a second request while one is outstanding. isLastPage stops further
     * requests once a reply's page reaches PageCount.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to run before initData, so that userId holds the extra when the profile
        // and post requests are built.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(binding.navBar)
                .init();
        // The collapsed toolbar never gets shorter than the status bar, so its content stays below
        // it.
        binding.collapsingToolbar.setMinimumHeight(ImmersionBar.getStatusBarHeight(context));
        // Status bar icons turn dark once the app bar has scrolled more than 400 px up. An offset
        // of 0 keeps light icons, while -500 gives dark ones.
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                ImmersionBar.with(UserActivity.this).statusBarDarkFont(verticalOffset < -400).init());
        circleAdapter = new CircleDataAdapter(circleList);
        // Post taps do nothing.
        circleAdapter.setListener((item, position) -> {
        });
        binding.releaseList.setAdapter(circleAdapter);
        binding.releaseList.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                getCircleData();
            }
        });

        //私信
        binding.messageText.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Opens the private message screen with the user's id as a string and their
                // nickname. userDataInfo is set only by the profile reply, so this depends on that
                // reply.
                ARouter.getInstance().build("/message/detail")
                        .withString("userId", String.valueOf(userDataInfo.UserID))
                        .withString("nickName", userDataInfo.NickName)
                        .navigation();
            }
        });
        //关注
        binding.attentionLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // A followed user gets a confirmation dialog first. Both paths send AttentionType
                // 1, which the success handler treats as a toggle of the follow state.
                if (userDataInfo.IsAttentionUser) {
                    AppUi.showConfirmDialog(context, "确定要取消关注吗？", "", "取消关注", "暂不取消", new AppUi.ConfirmListener() {
                        @Override
                        public void confirm() {
                            onAttentionUser(1);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    onAttentionUser(1);
                }
            }
        });

        //初始化数据
        initData();
    }

    //获取动态
    private void getCircleData() {
        // Same guard and paging as the shop list: nothing is sent while a request is outstanding
        // or after the last page has arrived.
        if (isLoading || isLastPage) return;
        isLoading = true;
        circleAdapter.setLoading(false);
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("Page", page);
        map.put("PageSize", pageSize);
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        // Posts are filtered by the injected userId under PageCondition.
        params.put("UserID", userId);
        map.put("PageCondition", params);
        AppApiFactory.createDefault().getUserCircleList(map).enqueue(new ResponseCallback<PageDataInfo<CircleDataInfo>>() {
            @Override
            protected void onError(String errorMessage, int code) {
                // A failure only clears isLoading, so the next scroll can retry the same page.
                isLoading = false;
            }

            @Override
            protected void onSuccess(PageDataInfo<CircleDataInfo> response) {
                handleCirclePage(response);
            }

            void handleCirclePage(PageDataInfo<CircleDataInfo> result) {
                List<CircleDataInfo> list = result.PageList;
                // Page 1 replaces the list. For example, 10 old rows are removed as range 0 to 9
                // before the new rows are inserted.
                if (page == 1) {
                    int currentSize = circleList.size();
                    circleList.clear();
                    circleAdapter.notifyItemRangeRemoved(0, currentSize);
                }
                int oldSize = circleList.size();
                circleList.addAll(list);
                circleAdapter.notifyItemRangeInserted(oldSize, list.size());
                // With PageCount 2, the page 1 reply moves page to 2. The page 2 reply sets
                // isLastPage and the adapter's loading flag and leaves page at 2.
                isLastPage = page >= result.PageCount;
                if (isLastPage)
                    circleAdapter.setLoading(true);
                else
                    page++;
                isLoading = false;
                binding.emptyView.setVisibility(circleList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    //查询用户信息
    private void getUserProfile() {
        Map<String, Object> map = new ParamMap();
        // The request carries only the target UserID.
        map.put("UserID", userId);
        // Dismissed in the success and error handlers.
        AppUi.showLoading(context);
        AppApiFactory.createDefault().queryUserInfo(map).enqueue(new ResponseCallback<UserDataInfo>() {
            @Override
            protected void onError(String errorMessage, int code) {
                AppUi.showWarningToast(context, errorMessage);
            }

            @Override
            protected void onSuccess(UserDataInfo response) {
                handleUserProfile(response);
            }

            void handleUserProfile(UserDataInfo result) {
                // The reply is stored and drawn by setViewData before the loading indicator is
                // dismissed.
                setViewData(result);
                AppUi.dismissLoading();
            }
        });
    }

    private void initData() {
        // Resets paging so the post request starts at page 1 and its reply replaces the list.
        page = 1;
        isLastPage = false;
        getUserProfile();
        getCircleData();
    }

    /**
     * 关注用户
     */
    private void onAttentionUser(int attentionType) {
        Map<String, Object> map = new ParamMap();
        map.put("AttentionType", attentionType);
        map.put("UserID", userDataInfo.UserID);
        AppApiFactory.createDefault().attentionUser(map).enqueue(new ResponseCallback<JSONObject>() {
            @Override
            protected void onError(String errorMessage, int code) {
            }

            @Override
            protected void onSuccess(JSONObject response) {
                handleAttentionResult(response);
            }

            void handleAttentionResult(JSONObject result) {
                // Type 1 flips the local follow flag and label without refetching the profile.
                // Type 2 only shows the fewer-recommendations toast, and other types change
                // nothing. Errors leave the state unchanged.
                if (attentionType == 1) {
                    userDataInfo.IsAttentionUser = !userDataInfo.IsAttentionUser;
                    if (userDataInfo.IsAttentionUser) {
                        binding.attentionText.setText("已关注");
                        binding.addButton.setVisibility(View.GONE);
                    } else {
                        binding.attentionText.setText("关注");
                        binding.addButton.setVisibility(View.VISIBLE);
                    }
                    AppUi.showSuccessToast(context, userDataInfo.IsAttentionUser ? "关注成功" : "取消成功");
                } else if (attentionType == 2) {
                    //不喜欢推荐
                    AppUi.showSuccessToast(context, "已减少推荐");
                }
            }
        });
    }

    private void setViewData(UserDataInfo data) {
        // Kept for the message and follow handlers, which read it when clicked.
        userDataInfo = data;
        //用户名、头像
        if (AppUtils.isEmpty(data.NickName)) {
            // An empty nickname falls back to 用户 plus the UID; for example, UID 123 shows 用户123.
            binding.nameText.setText("用户" + data.UID);
        } else {
            binding.nameText.setText(data.NickName);
        }
        //头像
        if (!AppUtils.isEmpty(data.HeadPic)) {
            // The avatar is loaded only for a non-empty HeadPic; otherwise the image view keeps
            // what it already shows.
            Glide.with(context)
                    .load(data.HeadPic)
                    .placeholder(R.drawable.icon_profile)
                    .into(binding.headImage);
        }
        // The signed-in user's id comes from KeyValueStore under userId, with 0 as the default.
        // The follow button is hidden when the profile belongs to that user.
        int mUserID = KeyValueStore.getInt("userId", 0);
        //如果是自己则不显示关注按钮
        if (data.UserID == mUserID) {
            binding.attentionLayout.setVisibility(View.GONE);
        } else {
            binding.attentionLayout.setVisibility(View.VISIBLE);
        }
        //是否关注
        if (data.IsAttentionUser) {
            binding.attentionText.setText("已关注");
            binding.addButton.setVisibility(View.GONE);
        } else {
            binding.attentionText.setText("关注");
            binding.addButton.setVisibility(View.VISIBLE);
        }
        //ID
        binding.idText.setText("ID:" + data.UID);
        //是否显示私信按钮
        binding.messageText.setVisibility(data.IsCanPrivateChat ? View.VISIBLE : View.GONE);
        //是否个人实名认证
        binding.realNameInfo.getRoot().setVisibility(data.IsPersonalAuth ? View.VISIBLE : View.GONE);
        //企业认证
        binding.enterpriseInfo.getRoot().setVisibility(data.IsCorpAuth ? View.VISIBLE : View.GONE);
        // The company name is set even when the enterprise block is hidden.
        binding.enterpriseInfo.tvEnterprise.setText(data.CompanyName);
        //简介
        binding.introduceText.setText(AppUtils.isEmpty(data.Introduce) ? "未填写" : data.Introduce);
        //点赞量
        binding.likeText.setText(String.valueOf(data.GetLikeCount));
    }
}
