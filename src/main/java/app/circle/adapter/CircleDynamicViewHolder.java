/*
 * Shows one circle post in a list row and handles the reader's actions on it: opening the post or
 * its author, previewing its image or video, liking, collecting, following, lowering
 * recommendations and reporting. The constructor attaches all click handlers once, and each reads
 * the data and position saved at the end of bind. Like and collect change the local item and
 * redraw the row at once, then take the server's values or undo the toggle on error. The
 * more-actions menu opens only for posts by other users, compared against the userId held in
 * KeyValueStore.
 */
package app.circle.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.App;
import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;
import cn.zaltalia.app.ui.video.PreviewVideoActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.ImageListAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.CircleItemBinding;
import app.dialog.SelectDialog;
import app.popup.AuthorActionPopup;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.KeyValueStore;

import params.ParamMap;

/**
 * 商圈动态列表项视图持有者。
 */
public class CircleDynamicViewHolder extends RecyclerView.ViewHolder {
    private CircleItemBinding binding;
    /**
     * Post from the latest bind; every click handler reads this field at tap time, so it acts on
     * whatever post the recycled holder shows.
     */
    private CircleDataInfo data;
    /**
     * Adapter position from the latest bind, used to redraw this row after like or collect
     * changes.
     */
    private int position;

    // 紧凑模式标志位
    private boolean compact;

    /**
     * 构造带绑定实例的持有者。
     */
    public CircleDynamicViewHolder(CircleItemBinding binding) {
        super(binding.getRoot());
        compact = false;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // 跳转到动态详情，传递 CircleID
                ARouter.getInstance().build("/circle/detail")
                        .withInt("circleId", data.CircleID)
                        .navigation();
            }
        });
        // The avatar and the name both open the same user page for the post's author.
        binding.ivHead.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // 跳转到用户中心传递 UserID
                ARouter.getInstance().build("/user/index")
                        .withInt("userId", data.User.UserID)
                        .navigation();
            }
        });
        binding.tvName.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/user/index")
                        .withInt("userId", data.User.UserID)
                        .navigation();
            }
        });
        // One or more pictures open the first picture full screen; with no pictures, a non-empty
        // VideoUrl opens the video preview; with neither, the tap does nothing. The context is
        // cast to Activity, so the list must live in an Activity context.
        binding.clImage.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (data.PicList.size() > 0) {
                    AppUi.openFullImage((Activity) itemView.getContext(), binding.ivImage,
                            new String[]{data.PicList.get(0)}, 0);
                } else if (!AppUtils.isEmpty(data.VideoUrl)) {
                    PreviewVideoActivity.open((Activity) itemView.getContext(), data.VideoUrl);
                }
            }
        });
        binding.llPraise.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onLikeClick();
            }
        });
        binding.llCollect.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onCollectClick();
            }
        });
        binding.llMenu.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // 0 is the default when no userId is stored.
                int userId = KeyValueStore.getInt("userId", 0);
                // 仅在非本人时才允许弹出“关注/减少推荐/举报”菜单
                if (data.User.UserID == userId) {
                    return;
                }
                showMoreMenu(v);
            }
        });
    }

    /**
     * 绑定数据到视图。
     */
    public void bind(CircleDataInfo item, int pos) {
        // 显示昵称
        if (AppUtils.isEmpty(item.User.NickName)) {
            // An empty nickname falls back to a label built from the user's UID.
            binding.tvName.setText("用户" + item.User.UID);
        } else {
            binding.tvName.setText(item.User.NickName);
        }

        // 显示个人实名并且未显示公司
        binding.inRealName.getRoot().setVisibility(item.User.IsPersonalAuth && !item.User.IsCorpAuth
                ? View.VISIBLE : View.GONE);
        // 显示公司名称
        binding.inEnterprise.getRoot().setVisibility(item.User.IsCorpAuth
                ? View.VISIBLE : View.GONE);
        // The company name is set in every case but is only visible when the enterprise badge is.
        binding.inEnterprise.tvEnterprise.setText(item.User.CompanyName);
        // Province, city and publish time are joined into one line, for example "A B · T".
        binding.tvLocation.setText(item.ProvinceName + " " + item.CityName + " · " + item.PublishTime);

        // The query suffix asks the image server for a 100x100 fill-resized PNG; the profile
        // drawable shows while loading.
        Glide.with(itemView.getContext())
                .load(item.User.HeadPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                .placeholder(R.drawable.icon_profile)
                .into(binding.ivHead);

        binding.tvContent.setText(item.Content);

        // PicList is read with size() directly, so it must not be null. Two or more pictures use
        // the grid, and exactly one uses the large single-image area with the play icon hidden.
        if (item.PicList.size() > 0) {
            if (item.PicList.size() > 1) {
                binding.rlImages.setVisibility(View.VISIBLE);
                binding.clImage.setVisibility(View.GONE);
                setupImageGrid(item.PicList);
            } else {
                binding.rlImages.setVisibility(View.GONE);
                binding.clImage.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.GONE);
                Glide.with(itemView.getContext())
                        .load(item.PicList.get(0) + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                        .placeholder(R.drawable.icon_image_placeholder)
                        .into(binding.ivImage);
            }
        } else {
            binding.rlImages.setVisibility(View.GONE);
            // With no pictures, a non-empty VideoCover shows the single-image area with the play
            // icon. The click handler treats that as a video because PicList is empty.
            if (!AppUtils.isEmpty(item.VideoCover)) {
                binding.clImage.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext())
                        .load(item.VideoCover + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                        .placeholder(R.drawable.icon_image_placeholder)
                        .into(binding.ivImage);
            } else {
                binding.clImage.setVisibility(View.GONE);
            }
        }

        // Posted so it runs after layout, when getWidth returns the measured width; run directly
        // in bind, the width of a new view could still be 0.
        binding.clImage.post(new Runnable() {
            @Override
            public void run() {
                // 按 279:157 的比例设置图片区域高度
                ViewGroup.LayoutParams layoutParams = binding.clImage.getLayoutParams();
                // Height = width × px(157) / px(279), in integer math with the multiplication
                // first. Example: width 837 px, with dp2px giving 471 and 837, yields 837 × 471 /
                // 837 = 471 px.
                layoutParams.height = binding.clImage.getWidth() * DensityUtils.dp2px(itemView.getContext(), 157.0f)
                        / DensityUtils.dp2px(itemView.getContext(), 279.0f);
                binding.clImage.setLayoutParams(layoutParams);
            }
        });

        binding.tvPraise.setText(String.valueOf(item.LikeCount));
        binding.tvComment.setText(String.valueOf(item.CommentCount));
        binding.tvCollect.setText(String.valueOf(item.CollectCount));

        binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise);
        binding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);

        // 本人发布的动态隐藏更多操作按钮
        int userId = KeyValueStore.getInt("userId", 0);
        if (item.User.UserID == userId) {
            // Alpha 0 hides the icon but keeps its space and its clickability; the menu click
            // handler makes the same owner check.
            binding.ivMenu.setAlpha(0.0f);
        } else {
            binding.ivMenu.setAlpha(1.0f);
        }

        // 处理紧凑模式
        if (compact) {
            // New ConstraintLayout params replace the root's: full width, wrapped height and a
            // 12dp bottom margin.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DensityUtils.dp2px(itemView.getContext(), 12.0f);
            binding.getRoot().setLayoutParams(params);
            binding.bottomLine.setVisibility(View.GONE);
        }

        // Saved after the views are drawn; the click handlers use these values.
        position = pos;
        data = item;
    }

    /**
     * 设置是否为紧凑模式。
     */
    public void setCompact(boolean z) {
        compact = z;
    }

    /**
     * 设置图片展示的网格。
     */
    private void setupImageGrid(List images) {
        // Three-column grid with vertical scrolling turned off, so the pictures stay fixed inside
        // the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvImages.setLayoutManager(gridLayoutManager);
        ImageListAdapter imageListAdapter = new ImageListAdapter(images);
        imageListAdapter.setListener((url, pos) -> onItemAction(url, pos));
        binding.rvImages.setAdapter(imageListAdapter);
    }

    /**
     * 点赞操作（网络→回写数据）。
     */
    private void onLikeClick() {
        Map paramMap = new ParamMap();
        // The request names the post by CircleID; InfoType 1 goes with like requests.
        paramMap.put("InfoID", data.CircleID);
        paramMap.put("InfoType", 1);
        // The item and position are captured before the async call, so the reply updates the post
        // that was tapped even if the holder is rebound before it arrives.
        final CircleDataInfo item = data;
        final int pos = position;
        // Optimistic toggle: IsLike false with count 5 becomes true with 6, and the row is redrawn
        // at once.
        data.IsLike = !data.IsLike;
        data.LikeCount = data.IsLike ? data.LikeCount + 1 : data.LikeCount - 1;
        // notifyItemChanged makes the adapter rebind this row, which redraws the icon and counts
        // from the changed item.
        getBindingAdapter().notifyItemChanged(position);
        AppApiFactory.createDefault().like(paramMap).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String errMsg, int i) {
                // 请求失败，撤销本地的切换
                item.IsLike = !item.IsLike;
                // Toggling a second time undoes the change: true with 6 goes back to false with 5.
                item.LikeCount = item.IsLike ? item.LikeCount + 1 : item.LikeCount - 1;
                CircleDynamicViewHolder.this.getBindingAdapter().notifyItemChanged(pos);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((JSONObject) data);
            }

            protected void handleResponse(JSONObject jSONObject) {
                // Server values replace the optimistic ones. LikeStatus 1 means liked and any
                // other value means not liked; getIntValue yields 0 for a missing key.
                int likeStatus = jSONObject.getIntValue("LikeStatus");
                int likeCount = jSONObject.getIntValue("LikeCount");
                item.IsLike = likeStatus == 1;
                item.LikeCount = likeCount;
                CircleDynamicViewHolder.this.getBindingAdapter().notifyItemChanged(pos);
            }
        });
    }

    /**
     * 收藏操作（网络→回写数据）。
     */
    private void onCollectClick() {
        Map paramMap = new ParamMap();
        paramMap.put("InfoID", data.CircleID);
        paramMap.put("InfoType", 2);
        final CircleDataInfo item = data;
        final int pos = position;
        // Same optimistic toggle as onLikeClick, applied to IsCollect and CollectCount, with the
        // same captured item and pos for the reply.
        data.IsCollect = !data.IsCollect;
        data.CollectCount = data.IsCollect ? data.CollectCount + 1 : data.CollectCount - 1;
        getBindingAdapter().notifyItemChanged(position);

        AppApiFactory.createDefault().collect(paramMap).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String errMsg, int i) {
                // 请求失败，撤销本地的切换
                item.IsCollect = !item.IsCollect;
                // Undoes the local toggle, for example true with 3 going back to false with 2.
                item.CollectCount = item.IsCollect ? item.CollectCount + 1 : item.CollectCount - 1;
                CircleDynamicViewHolder.this.getBindingAdapter().notifyItemChanged(pos);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((JSONObject) data);
            }

            protected void handleResponse(JSONObject jSONObject) {
                // CollectStatus 1 means collected; the server's count replaces the optimistic one.
                int collectStatus = jSONObject.getIntValue("CollectStatus");
                int collectCount = jSONObject.getIntValue("CollectCount");
                item.IsCollect = collectStatus == 1;
                item.CollectCount = collectCount;
                CircleDynamicViewHolder.this.getBindingAdapter().notifyItemChanged(pos);
            }
        });
    }

    /**
     * 关注与减少推荐（网络→回写数据）。
     *
     * @param attentionType 1 关注（取反）| 2 减少推荐（仅提示）
     */
    private void postAttention(int attentionType) {
        Map paramMap = new ParamMap();
        paramMap.put("AttentionType", attentionType);
        // The request targets the post's author, not the post.
        paramMap.put("UserID", data.User.UserID);
        final CircleDataInfo item = data;
        AppApiFactory.createDefault().attentionUser(paramMap).enqueue(new ResponseCallback() {
            // Errors are ignored with no toast; nothing local was changed before the request, so
            // there is nothing to undo.
            @Override
            protected void onError(String errMsg, int i) {
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((JSONObject) data);
            }

            protected void handleResponse(JSONObject jSONObject) {
                // Type 1 flips the local follow flag only after success, and the toast wording
                // follows the new value; type 2 changes no data.
                if (attentionType == 1) {
                    item.IsAttentionUser = !item.IsAttentionUser;
                    AppUi.showSuccessToast(itemView.getContext(), item.IsAttentionUser ? "关注成功" : "取消成功");
                } else if (attentionType == 2) {
                    AppUi.showSuccessToast(itemView.getContext(), "已减少推荐");
                }
            }
        });
    }

    /**
     * 举报内容。
     */
    private void reportContent() {
        // Report categories come from the app-wide EnumInfo; when it is null the dialog is not
        // shown.
        EnumInfo emeItem = App.getInstance().enumInfo;
        if (emeItem == null) {
            return;
        }

        List typeList = emeItem.TipOffTypeList;
        List entityList = new ArrayList();
        // Each category becomes a select item with TypeName as its label and TypeID as its key
        // string, which onSelect parses back into an Integer.
        for (int i = 0; i < typeList.size(); i++) {
            EnumInfo.TipOffTypeItemInfo item = (EnumInfo.TipOffTypeItemInfo) typeList.get(i);
            SelectItemInfo info = new SelectItemInfo();
            info.label = item.TypeName;
            info.key = String.valueOf(item.TypeID);
            entityList.add(info);
        }

        SelectDialog dialog = new SelectDialog(itemView.getContext());
        dialog.setItems(entityList).setTitle("举报");
        dialog.setListener(new SelectDialog.SelectListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelect(int select, SelectItemInfo item) {
                Map paramMap = new ParamMap();
                // data is read when a category is chosen, not when the dialog opened, so it refers
                // to the post bound at that moment.
                paramMap.put("InfoID", data.CircleID);
                paramMap.put("InfoType", 2);
                paramMap.put("TipOffType", Integer.valueOf(item.key));
                AppApiFactory.createDefault().tipOff(paramMap).enqueue(new ResponseCallback() {
                    @Override
                    protected void onError(String errMsg, int i) {
                        // Failure shows a plain toast; success uses the app's success toast.
                        Toast.makeText(itemView.getContext(), "举报失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        handleResponse((JSONObject) data);
                    }

                    protected void handleResponse(JSONObject jSONObject) {
                        AppUi.showSuccessToast(itemView.getContext(), "举报成功");
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 显示更多操作弹窗（关注/减少推荐/举报）。
     */
    private void showMoreMenu(View v) {
        AuthorActionPopup popup = new AuthorActionPopup(itemView.getContext(), v);
        // The menu shows the last known IsAttentionUser, which postAttention flips after a
        // successful follow change.
        popup.setFollowState(data.IsAttentionUser);
        // First action toggles follow, third lowers recommendations, and second, set below, opens
        // the report dialog.
        popup.setFirstAction(new AuthorActionPopup.OnActionClickListener() {
            @Override
            public void onClick() {
                postAttention(1);
            }
        });
        popup.setThirdAction(new AuthorActionPopup.OnActionClickListener() {
            @Override
            public void onClick() {
                postAttention(2);
            }
        });
        // 举报
        popup.setSecondAction(() -> reportContent());
        popup.show();
    }

    private static void onItemAction(String url, int pos) {
    }

    public interface ActionCallback {
    }

}
