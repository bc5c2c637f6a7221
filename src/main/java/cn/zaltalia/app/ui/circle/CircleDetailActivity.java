/*
 * Shows a single circle post. onCreate inflates the binding, runs ARouter injection to fill
 * circleId, wires the click handlers and then calls initData. initData fetches the post as the
 * only entry of a one-item page filtered by CircleID and hands it to setViewData, which fills the
 * header, the price or recruit section, the media box, the counters, the follow button and the
 * comment list. The fetched post is kept in item, which the like, collect, comment, follow and
 * report actions read and change. Most of these actions return early while item is still null.
 * Like and collect update the screen first, then take the server's values on success or undo the
 * change on error.
 */
package cn.zaltalia.app.ui.circle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.BannerAdapter;
import app.adapter.CommentAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.comment.CommentDataInfo;
import cn.zaltalia.app.entity.comment.CommentDetailItemInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.entity.dialog.SheetItemInfo;
import cn.zaltalia.app.ui.video.PreviewVideoActivity;
import params.ParamMap;
import app.binding.CircleDetailActivityBinding;
import app.dialog.CommentDialog;
import app.dialog.ListDialog;
import app.dialog.SelectDialog;
import event.ReloadEvent;
import org.greenrobot.eventbus.EventBus;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.KeyValueStore;
import app.util.AppStringUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/circle/detail")
public class CircleDetailActivity extends BaseActivity {
    private CircleDetailActivityBinding binding;

    /**
     * Filled from the "circleId" intent extra during injection in onCreate. Without that extra it
     * stays 0, which initData still requests, because it only rejects negative values.
     */
    @Autowired
    public int circleId;

    /**
     * Banner used for multi-picture posts; assigned and configured in setImage.
     */
    private BannerViewPager<String> viewPager;
    /**
     * The loaded post, which stays null until a fetch returns a non-empty page. The click handlers
     * and the network callbacks all read and change this shared instance.
     */
    private CircleDataInfo item;

    /**
     * Follow state as it was when setViewData last ran, compared against item.IsAttentionUser
     * after a toggle to tell whether the net state differs from the loaded one.
     */
    private boolean isAttentionUser;

    /**
     * Requests page 1 with a page size of 1. Every filter is zero or empty except CircleID, so the
     * first row returned is the wanted post. The loading indicator appears only while item is
     * null, so a reload after commenting refreshes the screen without the spinner.
     */
    private void initData() {
        // A negative id produces a warning toast and no request is sent.
        if (circleId < 0) {
            AppUi.showWarningToast(context, "参数错误");
            return;
        }
        if (item == null) {
            AppUi.showLoading(context);
        }
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Page", 1);
        map.put("PageSize", 1);
        Map<String, Object> pageMap = new LinkedHashMap<>();
        pageMap.put("TagType", 0);
        pageMap.put("CircleClassID", 0);
        pageMap.put("Days", 0);
        pageMap.put("ProvinceID", 0);
        pageMap.put("CityID", 0);
        pageMap.put("AreaID", 0);
        pageMap.put("SearchKey", "");
        pageMap.put("ListType", 0);
        pageMap.put("CircleID", circleId);
        map.put("PageCondition", pageMap);

        AppApiFactory.createDefault().getCircleList(map).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String tip, int code) {
                AppUi.showWarningToast(context, tip);
            }

            @Override
            protected void onSuccess(Object o) {
                handlePageData((PageDataInfo) o);
            }

            // The response is cast to PageDataInfo. An empty PageList leaves item and the views
            // unchanged, and the loading indicator is dismissed in both cases.
            protected void handlePageData(PageDataInfo data) {
                List<?> list = data.PageList;
                if (list.size() > 0) {
                    item = (CircleDataInfo) list.get(0);
                    setViewData(item);
                }
                AppUi.dismissLoading();
            }
        });
    }

    /**
     * attentionType 1 toggles following the post's author and 2 only shows a "less recommended"
     * toast. The reply body is not read: on success the follow flag is flipped locally, and errors
     * are ignored. item must be non-null, which the follow button's handler checks before calling.
     */
    private void onAttentionUser(int attentionType) {
        Map<String, Object> map = new ParamMap();
        map.put("AttentionType", attentionType);
        map.put("UserID", item.User.UserID);
        AppApiFactory.createDefault()
                .attentionUser(map)
                .enqueue(
                        new ResponseCallback() {
                            @Override
                            protected void onError(String tip, int code) {}

                            @Override
                            protected void onSuccess(Object o) {
                                handleAttention((JSONObject) o);
                            }

                            protected void handleAttention(JSONObject data) {
                                if (attentionType == 1) {
                                    // The flag flips only after the server accepts the request, so
                                    // a failed call leaves the button as it was.
                                    item.IsAttentionUser = !item.IsAttentionUser;
                                    if (item.IsAttentionUser) {
                                        binding.llAttention.setBackgroundResource(
                                                R.drawable.selector_button_gray_border);
                                        binding.tvAttention.setText("已关注");
                                        binding.tvAttention.setTextColor(
                                                getResources().getColor(R.color.black));
                                        binding.ivAdd.setVisibility(View.GONE);
                                    } else {
                                        binding.llAttention.setBackgroundResource(
                                                R.drawable.selector_button_primary_border);
                                        binding.tvAttention.setText("关注");
                                        binding.tvAttention.setTextColor(
                                                getResources().getColor(R.color.colorPrimary));
                                        binding.ivAdd.setVisibility(View.VISIBLE);
                                    }
                                    AppUi.showSuccessToast(
                                            context, item.IsAttentionUser ? "关注成功" : "取消成功");

                                    // Posts a "attention" ReloadEvent so other EventBus
                                    // subscribers can refresh. Status is 1 when the follow state
                                    // now differs from the loaded one and 0 when it has returned
                                    // to it. For example, loaded false and toggled once gives 1;
                                    // toggled twice gives 0.
                                    ReloadEvent event = new ReloadEvent();
                                    event.setType("attention");
                                    event.setStatus(isAttentionUser == item.IsAttentionUser ? 0 : 1);
                                    EventBus.getDefault().post(event);
                                } else if (attentionType == 2) {
                                    AppUi.showSuccessToast(context, "已减少推荐");
                                }
                            }
                        });
    }

    /**
     * Toggles the favourite state before the request is sent. For example, IsCollect false with
     * CollectCount 5 becomes true with 6 on screen at once. InfoType 2 is sent with the post id.
     */
    private void onCollect() {
        if (item == null) return;
        Map<String, Object> map = new ParamMap();
        map.put("InfoID", item.CircleID);
        map.put("InfoType", 2);

        item.IsCollect = !item.IsCollect;
        item.CollectCount = item.IsCollect ? item.CollectCount + 1 : item.CollectCount - 1;
        binding.tvCollect.setText(String.valueOf(item.CollectCount));
        binding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);

        AppApiFactory.createDefault()
                .collect(map)
                .enqueue(
                        new ResponseCallback() {
                            @Override
                            protected void onError(String tip, int code) {
                                // Applying the same toggle again undoes the earlier change, so
                                // true/6 goes back to false/5.
                                item.IsCollect = !item.IsCollect;
                                item.CollectCount = item.IsCollect ? item.CollectCount + 1 : item.CollectCount - 1;
                                binding.tvCollect.setText(String.valueOf(item.CollectCount));
                                binding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);
                            }

                            @Override
                            protected void onSuccess(Object o) {
                                handleCollect((JSONObject) o);
                            }

                            // The server's CollectStatus (1 means collected) and CollectCount
                            // replace the local guess, which corrects counts that changed
                            // elsewhere in the meantime.
                            protected void handleCollect(JSONObject data) {
                                int collectStatus = data.getIntValue("CollectStatus");
                                int collectCount = data.getIntValue("CollectCount");
                                item.IsCollect = collectStatus == 1;
                                item.CollectCount = collectCount;
                                binding.tvCollect.setText(String.valueOf(item.CollectCount));
                                binding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);
                            }
                        });
    }

    /**
     * Opens a top-level comment box for this post with infoType 1; the reply ids 0 and the empty
     * reply name mean there is no reply target. Once a comment is added the whole post is
     * reloaded, so CommentCount and CommentList pick it up.
     */
    private void onComment() {
        if (item == null) return;
        CommentDialog dialog = new CommentDialog(context);
        CommentDialog.CommentData data = new CommentDialog.CommentData();
        data.infoId = item.CircleID;
        data.infoType = 1;
        data.replyUserId = 0;
        data.replyCommentId = 0;
        data.replyUserName = "";

        dialog.setData(data);
        dialog.setListener(
                new CommentDialog.OnCommentListener() {
                    @Override
                    public void onCommentAdded(String content, int userId, int commentId) {
                        initData();
                    }
                });
        dialog.show();
    }

    /**
     * Uses the same optimistic pattern as onCollect, with InfoType 1. For example, IsLike true
     * with LikeCount 3 becomes false with 2 right away, and an error applies the toggle again to
     * restore true/3.
     */
    private void onLike() {
        if (item == null) return;
        Map<String, Object> map = new ParamMap();
        map.put("InfoID", item.CircleID);
        map.put("InfoType", 1);

        item.IsLike = !item.IsLike;
        item.LikeCount = item.IsLike ? item.LikeCount + 1 : item.LikeCount - 1;
        binding.tvPraise.setText(String.valueOf(item.LikeCount));
        binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise2);

        AppApiFactory.createDefault()
                .like(map)
                .enqueue(
                        new ResponseCallback() {
                            @Override
                            protected void onError(String tip, int code) {
                                item.IsLike = !item.IsLike;
                                item.LikeCount = item.IsLike ? item.LikeCount + 1 : item.LikeCount - 1;
                                binding.tvPraise.setText(String.valueOf(item.LikeCount));
                                binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise2);
                            }

                            @Override
                            protected void onSuccess(Object o) {
                                handleLike((JSONObject) o);
                            }

                            // LikeStatus equal to 1 and the returned LikeCount overwrite the local
                            // values.
                            protected void handleLike(JSONObject data) {
                                int likeStatus = data.getIntValue("LikeStatus");
                                int likeCount = data.getIntValue("LikeCount");
                                item.IsLike = likeStatus == 1;
                                item.LikeCount = likeCount;
                                binding.tvPraise.setText(String.valueOf(item.LikeCount));
                                binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise2);
                            }
                        });
    }

    /**
     * Builds the report options from the app-wide TipOffTypeList and does nothing when the enums
     * are not loaded. Each option's key is its TypeID as a string, which is parsed back to an int
     * when the user picks it.
     */
    private void onTipOff() {
        EnumInfo enumInfo = App.getInstance().enumInfo;
        if (enumInfo == null) return;
        List<EnumInfo.TipOffTypeItemInfo> tipOffTypeList = enumInfo.TipOffTypeList;
        List<SelectItemInfo> list = new ArrayList<>();
        for (int i = 0; i < tipOffTypeList.size(); i++) {
            // This local item hides the field of the same name, which is why the selection handler
            // reaches the post through CircleDetailActivity.this.item.
            EnumInfo.TipOffTypeItemInfo item = tipOffTypeList.get(i);
            SelectItemInfo info = new SelectItemInfo();
            info.label = item.TypeName;
            info.key = String.valueOf(item.TypeID);
            list.add(info);
        }
        SelectDialog dialog = new SelectDialog(context);
        dialog.setItems(list).setTitle("举报");
        dialog.setListener(
                new SelectDialog.SelectListener() {
                    @Override
                    public void onSelect(int index, SelectItemInfo item) {
                        Map<String, Object> map = new ParamMap();
                        map.put("InfoID", CircleDetailActivity.this.item.CircleID);
                        map.put("InfoType", 2);
                        // The key always comes from String.valueOf of an int in the loop above, so
                        // parseInt receives a number string.
                        map.put("TipOffType", Integer.parseInt(item.key));
                        AppApiFactory.createDefault()
                                .tipOff(map)
                                .enqueue(
                                        new ResponseCallback() {
                                            @Override
                                            protected void onError(String tip, int code) {
                                                AppUi.showWarningToast(context, tip);
                                            }

                                            @Override
                                            protected void onSuccess(Object o) {
                                                handleReport((JSONObject) o);
                                            }

                                            protected void handleReport(JSONObject data) {
                                                AppUi.showSuccessToast(context, "举报成功");
                                            }
                                        });
                    }

                    @Override
                    public void onCancel() {}
                });
        dialog.show();
    }

    /**
     * The layout manager turns off the list's own vertical scrolling. A new adapter is created on
     * every call, so a reload replaces the list completely. A reply added through the adapter only
     * increments CommentCount locally; it does not reload the post.
     */
    private void setComment(List<CommentDataInfo> list) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvComments.setLayoutManager(layoutManager);
        CommentAdapter adapter = new CommentAdapter(list);
        adapter.setCommentType(item.CircleID);
        adapter.setClickListener((data, pos) -> {
        });
        adapter.setReplyListener(
                new CommentAdapter.ReplyAddedListener() {
                    @Override
                    public void onReplyAdded(CommentDetailItemInfo commentDetailItemInfo) {
                        item.CommentCount = item.CommentCount + 1;
                        binding.tvComment.setText(String.valueOf(item.CommentCount));
                    }
                });
        binding.rvComments.setAdapter(adapter);
    }

    /**
     * The counter starts at "1/N" and shows position + 1 on each page change; for example, the
     * third of five images reads "3/5". Looping and autoplay are off, so the page position matches
     * the list index. Tapping a page opens the full-screen viewer over all images, starting at
     * that index.
     */
    private void setImage(List<String> images) {
        binding.tvImagesCount.setText(String.format("%d/%d", 1, images.size()));
        viewPager = binding.bvImages;
        viewPager.setCanLoop(false);
        viewPager.setAutoPlay(false);
        viewPager.setScrollDuration(300);
        viewPager.setIndicatorVisibility(View.GONE);
        viewPager.setAdapter(new BannerAdapter()).create(images);
        viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        binding.tvImagesCount.setText(String.format("%d/%d", position + 1, images.size()));
                    }
                });
        viewPager.setOnPageClickListener(
                new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View v, int pos) {
                        AppUi.openFullImage((Activity) context, v, images.toArray(new String[0]), pos);
                    }
                });
    }

    private void setViewData(CircleDataInfo item) {
        // Users without a nickname are shown as "用户" followed by their UID.
        if (AppUtils.isEmpty(item.User.NickName)) {
            binding.tvName.setText("用户" + item.User.UID);
        } else {
            binding.tvName.setText(item.User.NickName);
        }
        Log.d("CircleType", String.valueOf(item.CircleType));
        // Type 3 shows the price, type 4 shows the recruit block and type 5 hides both. Any other
        // type leaves both views as they already were.
        switch (item.CircleType) {
            case 3:
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.llPostRecruit.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvPrice.setVisibility(View.GONE);
                binding.llPostRecruit.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.tvPrice.setVisibility(View.GONE);
                binding.llPostRecruit.setVisibility(View.GONE);
                break;
        }
        // The real-name badge appears only for personally verified users without company
        // verification. Company verification shows the enterprise badge instead.
        binding.realNameInfo.getRoot().setVisibility(item.User.IsPersonalAuth && !item.User.IsCorpAuth ? View.VISIBLE : View.GONE);
        binding.enterpriseInfo.getRoot().setVisibility(item.User.IsCorpAuth ? View.VISIBLE : View.GONE);
        binding.enterpriseInfo.tvEnterprise.setText(item.User.CompanyName);
        binding.tvTime.setText("发布于" + item.PublishTime + " " + item.ProvinceName + item.CityName);
        Glide.with(context).load(item.User.HeadPic).placeholder(R.drawable.icon_profile).into(binding.ivHead);
        // An empty ExpectedPrice shows the "negotiable price" text; otherwise the price is
        // prefixed with the yuan sign.
        binding.tvPrice.setText(!AppUtils.isEmpty(item.ExpectedPrice) ? ("￥" + item.ExpectedPrice) : "价格面议");
        binding.tvContent.setText(item.Content);
        float screenWidth = DensityUtils.getScreenWidth(context);
        // Video-cover branch: the box height is screenWidth / aspectRatio. If the cover size
        // cannot be parsed the ratio stays 4/3, so a 1080-wide screen gets 810. A parsed ratio is
        // clamped to at least 3/4, which keeps the height at or below 4/3 of the width. For
        // example, a 1080x1920 cover has ratio 0.5625, which is raised to 0.75, giving 1440.
        if (!AppUtils.isEmpty(item.VideoCover)) {
            float aspectRatio = 4 / 3.0f;
            Size size = AppStringUtils.parseImageSize(item.VideoCover);
            if (size.getWidth() > 0 && size.getHeight() > 0) {
                aspectRatio = size.getWidth() / (float) size.getHeight();
                aspectRatio = Math.max(aspectRatio, 3 / 4.0f); // 设置视频最小高度
            }
            float imageHeight = screenWidth / aspectRatio;
            // The same LayoutParams object is applied to both the box and the cover image, so both
            // get the computed height.
            ViewGroup.LayoutParams params = binding.clImageBox.getLayoutParams();
            params.height = (int) imageHeight;
            binding.clImageBox.setVisibility(View.VISIBLE);
            binding.clImageBox.setLayoutParams(params);
            binding.clImage.setVisibility(View.VISIBLE);
            binding.ivImage.setLayoutParams(params);
            binding.cvImagesCount.setVisibility(View.GONE);
            binding.bvImages.setVisibility(View.GONE);
            Glide.with(context).load(item.VideoCover).placeholder(R.drawable.icon_image_placeholder).into(binding.ivImage);
        } else {
            binding.clImage.setVisibility(View.GONE);
            // With no pictures the box is collapsed to height 0 and hidden, along with the banner.
            if (item.PicList.size() == 0) {
                ViewGroup.LayoutParams params = binding.clImageBox.getLayoutParams();
                params.height = 0;
                binding.clImageBox.setVisibility(View.GONE);
                binding.clImageBox.setLayoutParams(params);
                binding.bvImages.setVisibility(View.GONE);
            } else {
                // Only the first picture's size sets the height for the whole banner, and the
                // fallback ratio is 3/4. For example, a 1200x800 first picture gives ratio 1.5, so
                // a 1080-wide screen gets 720.
                float aspectRatio = 3 / 4.0f;
                Size size = AppStringUtils.parseImageSize(item.PicList.get(0));
                if (size.getWidth() > 0 && size.getHeight() > 0) {
                    aspectRatio = size.getWidth() / (float) size.getHeight();
                    aspectRatio = Math.max(aspectRatio, 3 / 4.0f); // 设置图片最小高度
                }
                float imageHeight = screenWidth / aspectRatio;

                ViewGroup.LayoutParams params = binding.clImageBox.getLayoutParams();
                params.height = (int) imageHeight;
                binding.clImageBox.setVisibility(View.VISIBLE);
                binding.clImageBox.setLayoutParams(params);
                // The page counter is shown only when there are two or more pictures.
                binding.cvImagesCount.setVisibility(item.PicList.size() <= 1 ? View.GONE : View.VISIBLE);
                setImage(item.PicList);
                binding.bvImages.setVisibility(View.VISIBLE);
                binding.bvImages.setLayoutParams(params);
            }
        }
        binding.tvPraise.setText(String.valueOf(item.LikeCount));
        binding.tvComment.setText(String.valueOf(item.CommentCount));
        binding.tvCollect.setText(String.valueOf(item.CollectCount));
        binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise2);
        binding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);
        // The current user id comes from KeyValueStore, defaulting to 0. The follow button is
        // hidden on the user's own posts.
        int userId = KeyValueStore.getInt("userId", 0);
        if (item.User.UserID == userId) {
            binding.llAttention.setVisibility(View.GONE);
        } else {
            binding.llAttention.setVisibility(View.VISIBLE);
        }
        // Snapshot taken on every load; onAttentionUser compares against it to choose the event
        // status.
        this.isAttentionUser = item.IsAttentionUser;
        if (item.IsAttentionUser) {
            binding.llAttention.setBackgroundResource(R.drawable.selector_button_gray_border);
            binding.tvAttention.setText("已关注");
            binding.tvAttention.setTextColor(getResources().getColor(R.color.black));
            binding.ivAdd.setVisibility(View.GONE);
        } else {
            binding.llAttention.setBackgroundResource(R.drawable.selector_button_primary_border);
            binding.tvAttention.setText("关注");
            binding.tvAttention.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.ivAdd.setVisibility(View.VISIBLE);
        }
        List<CommentDataInfo> comments=item.CommentList;
        // A null or empty CommentList shows the empty view instead of the list.
        if (comments != null && comments.size() > 0) {
            binding.rlComments.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            setComment(item.CommentList);
        } else {
            binding.rlComments.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Offers a single "举报" (report) entry with key "1". Choosing it opens the report-type dialog
     * from onTipOff.
     */
    private void showMenu(View v) {
        List<SheetItemInfo> list = new ArrayList<>();
        SheetItemInfo menuItem = new SheetItemInfo();
        menuItem.label = "举报";
        menuItem.key = "1";
        list.add(menuItem);
        AppUi.showListDialog(
                context,
                list,
                "请选择",
                new ListDialog.ListSelectListener() {
                    @Override
                    public void onSelect(int index, SheetItemInfo item) {
                        if (item.key.equals(menuItem.key)) {
                            onTipOff();
                        }
                    }
                });
    }

    /**
     * The order matters here. The binding is inflated before any listener uses it, and injection
     * sets circleId before initData reads it at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CircleDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This must run before initData, otherwise circleId would still hold its default value.
        ARouter.getInstance().inject(this);

        // The avatar and the name row both open the author's user page, passing UserID as an int.
        binding.ivHead.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (item == null) return;
                        ARouter.getInstance()
                                .build("/user/index")
                                .withInt("userId", item.User.UserID)
                                .navigation();
                    }
                });
        binding.llName.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (item == null) return;
                        ARouter.getInstance()
                                .build("/user/index")
                                .withInt("userId", item.User.UserID)
                                .navigation();
                    }
                });
        // Unfollowing asks for confirmation first, while following goes straight through. Both
        // paths call onAttentionUser(1), which toggles the current state.
        binding.llAttention.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (item == null) return;
                        if (item.IsAttentionUser) {
                            AppUi.showConfirmDialog(
                                    context,
                                    "确定要取消关注吗？",
                                    "",
                                    "取消关注",
                                    "暂不取消",
                                    new AppUi.ConfirmListener() {
                                        @Override
                                        public void confirm() {
                                            onAttentionUser(1);
                                        }

                                        @Override
                                        public void cancel() {}
                                    });
                        } else {
                            onAttentionUser(1);
                        }
                    }
                });
        // clImage is shown only in the video-cover branch of setViewData. A tap opens the first
        // picture if the post has any, and otherwise plays VideoUrl when it is set.
        binding.clImage.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (item.PicList.size() > 0) {
                            AppUi.openFullImage(
                                    (Activity) context, binding.ivImage, new String[]{item.PicList.get(0)}, 0);
                        } else if (!AppUtils.isEmpty(item.VideoUrl)) {
                            PreviewVideoActivity.open((Activity) context, item.VideoUrl);
                        }
                    }
                });
        binding.llPraise.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        onLike();
                    }
                });
        binding.llComment.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        onComment();
                    }
                });
        binding.llCommentBar.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        onComment();
                    }
                });
        binding.llCollect.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        onCollect();
                    }
                });
        // Does nothing before the post loads or on the user's own post, so only other users' posts
        // offer the report menu.
        binding.navBar.setRightListener(
                new NavBarView.NavBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item == null) return;
                        int userId = KeyValueStore.getInt("userId", 0);
                        if (item.User.UserID == userId) return;
                        showMenu(v);
                    }
                });
        // Opens a chat with the author. Unlike the user-page routes, this one passes userId as a
        // string, along with the nickname.
        binding.btnPostRecruit.setOnClickListener(
                new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        ARouter.getInstance()
                                .build("/message/detail")
                                .withString("userId", String.valueOf(item.User.UserID))
                                .withString("nickName", item.User.NickName)
                                .navigation();
                    }
                });
        // Called last, after every listener is attached, so the loaded data lands in a fully wired
        // screen.
        initData();
    }
}
