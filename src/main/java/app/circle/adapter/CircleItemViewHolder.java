/*
 * Shows one post as a card in a two-column layout, sizing the cover image from dimensions parsed
 * out of its URL, and handles taps and likes. A tap on the card first notifies the optional
 * ItemClickListener with the bound item and position, then opens the post detail page. Liking
 * toggles the local item and redraws the row, then takes the server's reply or undoes the toggle
 * on error. All handlers read the data and position saved at the end of bind.
 */
package app.circle.adapter;

import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ItemHomeCircleBinding;
import app.util.AppUtils;
import app.util.DensityUtils;
import app.util.AppStringUtils;

import params.ParamMap;

public class CircleItemViewHolder extends RecyclerView.ViewHolder {
    private ItemHomeCircleBinding binding;
    private CircleItemInfo data;
    /**
     * Optional; it is set through setListener and checked for null before each call.
     */
    private ItemClickListener listener;

    private int position;

    /**
     * 构造方法
     *
     * @param binding 视图绑定对象
     */
    public CircleItemViewHolder(ItemHomeCircleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The listener runs before navigation, and navigation happens whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onItemClick(data, position);
                }

                ARouter.getInstance().build("/circle/detail")
                        .withInt("circleId", data.CircleID)
                        .navigation();
            }
        });
        binding.llPraise.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onLikeClick();
            }
        });
    }

    /**
     * 绑定数据到视图
     */
    public void bind(CircleItemInfo item, int pos) {
        // 计算列宽
        float width = (DensityUtils.getScreenWidth(itemView.getContext()) -
                DensityUtils.dp2px(itemView.getContext(), 8.0f)) / 2.0f;
        // 根据图片尺寸设置高度
        Size imageSize = AppStringUtils.parseImageSize(item.ImageCover);
        // Width-to-height ratio from the parsed size, raised to at least 0.75 so an image is at
        // most 4/3 as tall as it is wide. A missing or zero dimension falls back to 0.75; for
        // example, 600x1200 gives 0.5, which becomes 0.75.
        float aspectRatio = (imageSize.getWidth() > 0 && imageSize.getHeight() > 0)
                ? Math.max((float) imageSize.getWidth() / imageSize.getHeight(), 0.75f)
                : 0.75f;
        ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
        // Height = (column width − 8dp) / ratio. Example: a 1080 px screen with 8dp as 24 px gives
        // a 528 px column, and (528 − 24) / 0.75 = 672 px. The same sizes go into the image query
        // below, so the requested image matches the view.
        layoutParams.height = (int) ((width - DensityUtils.dp2px(itemView.getContext(), 8.0f)) / aspectRatio);
        binding.ivImage.setLayoutParams(layoutParams);
        // 加载图片
        Glide.with(itemView.getContext())
                .load(item.ImageCover + String.format("?x-oss-process=image/format,png,image/resize,m_fill,h_%s,w_%s",
                        (int) ((width - DensityUtils.dp2px(itemView.getContext(), 8.0f)) / aspectRatio),
                        (int) (width - DensityUtils.dp2px(itemView.getContext(), 8.0f)))
                ).placeholder(R.drawable.icon_image_placeholder)
                .into(binding.ivImage);
        // The play icon only marks video posts; the cover loads the same way in both cases.
        binding.ivPlay.setVisibility(item.IsVideo ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(item.Content);
        Glide.with(itemView.getContext())
                .load(item.User.HeadPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_50,w_50")
                .placeholder(R.drawable.icon_profile)
                .into(binding.ivHead);
        binding.tvName.setText(item.User.NickName);
        binding.tvPraise.setText(String.valueOf(item.LikeCount));
        binding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise);

        // Saved after the views are filled; the tap and like handlers use these values.
        this.position = pos;
        this.data = item;
    }

    /**
     * 点赞操作
     */
    private void onLikeClick() {
        Map params = new ParamMap();
        params.put("InfoID", data.CircleID);
        params.put("InfoType", 1);
        // Optimistic toggle: IsLike false with count 5 becomes true with 6, and the row is redrawn
        // before the request is sent.
        data.IsLike = !data.IsLike;
        data.LikeCount = data.IsLike ? data.LikeCount + 1 : data.LikeCount - 1;
        getBindingAdapter().notifyItemChanged(position);
        final CircleItemInfo item = data;
        final int pos = position;
        // The adapter is captured together with item and pos at click time, so the reply redraws
        // the row that was tapped.
        final RecyclerView.Adapter<?> adapter = getBindingAdapter();
        AppApiFactory.createDefault().like(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int code) {
                // Toggling again undoes the change: true with 6 goes back to false with 5.
                item.IsLike = !item.IsLike;
                item.LikeCount = item.IsLike ? item.LikeCount + 1 : item.LikeCount - 1;
                adapter.notifyItemChanged(pos);
            }

            @Override
            protected void onSuccess(Object data) {
                handleResponse((JSONObject) data);
            }

            // The parameter named data hides the field here, so the item liked at click time is
            // reached through the captured local.
            protected void handleResponse(JSONObject data) {
                // LikeStatus 1 means liked; any other value, including the 0 that getIntValue
                // gives for a missing key, means not liked.
                int isLike = data.getIntValue("LikeStatus");
                int count = data.getIntValue("LikeCount");
                item.IsLike = isLike == 1;
                item.LikeCount = count;
                adapter.notifyItemChanged(pos);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each card tap, before the detail page opens.
     */
    public interface ItemClickListener {
        void onItemClick(CircleItemInfo item, int position);
    }

}
