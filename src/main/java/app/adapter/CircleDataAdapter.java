/*
 * Renders a feed of circle posts followed by one extra footer row, using view type 0 for posts and
 * 1 for the footer. getItemViewType marks the last position as the footer, onCreateViewHolder
 * inflates the matching binding, and the holder constructor attaches click handlers only to post
 * rows. Binding picks a multi-image grid, a single thumbnail or a video cover. Like and collect
 * taps flip the local flag and count at once and refresh the row, then send the request. The
 * callback replaces that state with the server's status and count, or flips it back on error.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.ui.video.PreviewVideoActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import app.api.AppApiFactory;
import app.api.ResponseCallback;
import androidx.viewbinding.ViewBinding;
import params.ParamMap;
import app.binding.ItemLoadingBinding;
import app.binding.MineCircleItemBinding;
import app.util.AppUi;
import app.util.AppUtils;

public class CircleDataAdapter extends RecyclerView.Adapter<CircleDataAdapter.CircleDataViewHolder> {

    /**
     * Cached in onCreateViewHolder and used by Glide and the grid layout manager during binding;
     * it stays null until the first holder is created.
     */
    private Context context;
    /**
     * Entries are read by position and changed in place by like and collect taps; the adapter adds
     * or removes none.
     */
    private final List<CircleDataInfo> items;
    /**
     * Read by showFooter to choose the footer's look and changed through setLoading.
     */
    private boolean loading = false;


    public class CircleDataViewHolder extends RecyclerView.ViewHolder {

        /**
         * Either 0 for a post row or 1 for the footer; it is fixed at creation and lets
         * onBindViewHolder choose between bind and showFooter.
         */
        private int viewType;
        private CircleDataInfo item;
        private MineCircleItemBinding itemBinding;
        private ItemLoadingBinding footerBinding;
        private int position;


        public CircleDataViewHolder(@NonNull ViewBinding vb, int viewType) {
            super(vb.getRoot());
            this.viewType = viewType;

            // Depending on viewType, only one of itemBinding and footerBinding is set; the other
            // stays null.
            switch (viewType) {
                case 0:
                    this.itemBinding = (MineCircleItemBinding) vb;
                    // The handler reads item at tap time, so it opens the detail route for
                    // whatever post this holder last bound.
                    vb.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            //打开详情页
                            ARouter.getInstance().build("/circle/detail").withInt("circleId", item.CircleID).navigation();
                        }
                    });

                    itemBinding.clImage.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {

                            // The single-image frame also serves as the video cover. A tap opens
                            // the first picture full screen when pictures exist, otherwise opens
                            // the video if a URL is set, and otherwise does nothing.
                            if(item.PicList.size() > 0) {
                                //打开图片预览
                                AppUi.openFullImage((Activity)itemView.getContext(), v, new String[]{item.PicList.get(0)}, 0);
                            } else if(!AppUtils.isEmpty(item.VideoUrl)) {
                                //打开视频
                                PreviewVideoActivity.open((Activity)itemView.getContext(), item.VideoUrl);
                            }
                        }
                    });

                    itemBinding.llPraise.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            onLikeClick();
                        }
                    });

                    itemBinding.llCollect.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            onCollectClick();
                        }
                    });

                    break;
                case 1:
                    // Footer rows get no click handlers.
                    footerBinding = (ItemLoadingBinding) vb;
                    break;

            }
        }

        public void bind(CircleDataInfo item, int position) {

            // For example, province "A", city "B" and publish time "10:00" produce "A B · 10:00".
            itemBinding.tvLocation.setText(item.ProvinceName + " " + item.CityName + " · " + item.PublishTime);
            itemBinding.tvContent.setText(item.Content);

            // PicList must be non-null here. Two or more pictures show the grid, exactly one shows
            // the single thumbnail, and none falls through to the video branch.
            if(item.PicList.size() > 0) {
                if(item.PicList.size() > 1) {
                    //显示9宫格布局
                    itemBinding.rlImages.setVisibility(View.VISIBLE);
                    itemBinding.clImage.setVisibility(View.GONE);

                    // A new grid layout manager and image adapter are created on every bind.
                    setupPictures(item.PicList);
                } else {
                    //显示单个图片布局
                    itemBinding.rlImages.setVisibility(View.GONE);
                    itemBinding.clImage.setVisibility(View.VISIBLE);
                    // For a still picture the play badge is hidden. The query appended to the URL
                    // below asks the image host for a 279 by 157 PNG thumbnail cropped to fill,
                    // instead of the full image.
                    itemBinding.ivPlay.setVisibility(View.GONE);

                    //获取阿里云上的缩略图
                    Glide.with(getContext())
                            .load(item.PicList.get(0) + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                            .placeholder(R.drawable.icon_image_placeholder)
                            .into(itemBinding.ivImage);
                }
            } else {
                //显示视频布局
                itemBinding.rlImages.setVisibility(View.GONE);
                // With no pictures, a non-empty cover shows the frame with the play badge; an
                // empty cover hides the frame, leaving only the text and counts.
                if(!AppUtils.isEmpty(item.VideoCover)) {
                    itemBinding.clImage.setVisibility(View.VISIBLE);
                    itemBinding.ivPlay.setVisibility(View.VISIBLE);

                    //获取阿里云上的缩略图
                    Glide.with(itemView.getContext())
                            .load(item.VideoCover + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                            .placeholder(R.drawable.icon_image_placeholder)
                            .into(itemBinding.ivImage);
                } else {
                    itemBinding.clImage.setVisibility(View.GONE);
                }
            }
            itemBinding.tvComment.setText(String.valueOf(item.CommentCount));
            itemBinding.tvPraise.setText(String.valueOf(item.LikeCount));
            itemBinding.tvCollect.setText(String.valueOf(item.CollectCount));

            // The filled icon marks the current user's like or collect, so the optimistic flips
            // below are visible right away.
            itemBinding.ivPraise.setImageResource(item.IsLike ? R.drawable.icon_praise_a : R.drawable.icon_praise);
            itemBinding.ivCollect.setImageResource(item.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);

            // Stored after the views are set so the click handlers and like/collect requests act
            // on this post and position.
            this.position = position;
            this.item = item;
        }


        private void setupPictures(List<String> pictures) {

            // A three-column grid that refuses vertical scrolling, so the nested list lays out
            // inside the row instead of scrolling on its own; for example, five pictures fill rows
            // of three and two.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;   //不允许滚动
                }
            };
            itemBinding.rvImages.setLayoutManager(layoutManager);

            ImageListAdapter adapter = new ImageListAdapter(pictures);
            adapter.setListener((list, position) -> {
            });
            itemBinding.rvImages.setAdapter(adapter);
        }


        /**
         * The look is driven by loading as set through setLoading: true hides the spinner and
         * shows the no-more-data text, and false shows the spinner with the loading text.
         */
        public void showFooter() {
            if(loading) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            }
            else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }

        /**
         * Optimistic like toggle. For example, IsLike false with LikeCount 4 becomes true with 5
         * and the row redraws; then a request goes out carrying this post's ID as InfoID and 1 as
         * InfoType.
         */
        private void onLikeClick() {
            //点赞给接口
            Map<String, Object> map = new ParamMap();
            map.put("InfoID", item.CircleID);
            map.put("InfoType", 1);
            // Captured so a reply that arrives after this holder is rebound to another post still
            // updates the post and row that were tapped.
            final CircleDataInfo clicked = item;
            final int clickedPosition = position;

            //修改点赞状态
            item.IsLike = !item.IsLike;
            item.LikeCount = item.IsLike ? item.LikeCount + 1 : item.LikeCount - 1;
            getBindingAdapter().notifyItemChanged(position);

            AppApiFactory.createDefault().like(map).enqueue(new ResponseCallback() {
                @Override
                protected void onSuccess(Object result) {
                    JSONObject jsonObject = (JSONObject) result;

                    updateLikeState(jsonObject);
                }

                @Override
                protected void onError(String message, int code) {
                    // Undoes the optimistic flip by applying it again; true with 5 returns to
                    // false with 4.
                    clicked.IsLike = !clicked.IsLike;
                    clicked.LikeCount = clicked.IsLike ? clicked.LikeCount + 1 : clicked.LikeCount - 1;
                    CircleDataAdapter.this.notifyItemChanged(clickedPosition);
                }

                //更新点赞状态
                protected void updateLikeState(JSONObject jsonObject) {
                    // Server values replace the optimistic ones. The fastjson getIntValue call
                    // yields 0 for an absent key, so a missing LikeStatus reads as not liked.
                    int likeStatus = jsonObject.getIntValue("LikeStatus");
                    int likeCount = jsonObject.getIntValue("LikeCount");

                    clicked.IsLike = likeStatus == 1;
                    clicked.LikeCount = likeCount;
                    CircleDataAdapter.this.notifyItemChanged(clickedPosition);
                }
            });

        }

        /**
         * The same optimistic pattern as onLikeClick, applied to collect and sent with InfoType 2.
         */
        private void onCollectClick() {
            Map<String, Object> map = new ParamMap();
            map.put("InfoID", item.CircleID);
            map.put("InfoType", 2);
            final CircleDataInfo clicked = item;
            final int clickedPosition = position;

            item.IsCollect = !item.IsCollect;
            item.CollectCount = item.IsCollect ? item.CollectCount + 1 : item.CollectCount - 1;
            getBindingAdapter().notifyItemChanged(position);

            //收藏给接口
            AppApiFactory.createDefault().collect(map).enqueue(new ResponseCallback() {
                @Override
                protected void onSuccess(Object result) {
                    JSONObject jsonObject = (JSONObject) result;

                    updateCollectState(jsonObject);
                }

                @Override
                protected void onError(String message, int code) {
                    clicked.IsCollect = !clicked.IsCollect;
                    clicked.CollectCount = clicked.IsCollect ? clicked.CollectCount + 1 : clicked.CollectCount - 1;
                    CircleDataAdapter.this.notifyItemChanged(clickedPosition);
                }

                //更新收藏状态
                protected void updateCollectState(JSONObject jsonObject) {
                    // A CollectStatus of 1 means collected; any other value, including an absent
                    // key read as 0, means not collected.
                    int collectStatus = jsonObject.getIntValue("CollectStatus");
                    int collectCount = jsonObject.getIntValue("CollectCount");

                    item.IsCollect = collectStatus == 1;
                    item.CollectCount = collectCount;
                    getBindingAdapter().notifyItemChanged(position);
                }
            });

        }

    }

    @Override
    public void onBindViewHolder(@NonNull CircleDataViewHolder holder, int position) {
        // The view type stored at creation decides the binding path, so a footer holder never
        // reaches bind, which would need itemBinding.
        int type = holder.viewType;
        switch(type) {
            case 0:
                // Post positions map straight to list indices because the footer comes after them.
                holder.bind(items.get(position), position);
                break;
            case 1:
                holder.showFooter();
                break;
        }
    }

    @NonNull
    @Override
    public CircleDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding vb = null;
        // getItemViewType produces only 0 and 1.
        switch (viewType) {
            case 0:
                vb = MineCircleItemBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 1:
                vb = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }
        CircleDataViewHolder holder = new CircleDataViewHolder(vb, viewType);
        return holder;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The footer's position equals items.size(); with 5 posts the footer sits at position 5,
        // so only that row rebinds.
        notifyItemChanged(items.size());
    }


    //对外的方法接口
    public interface CircleDataListener {
        void onItemClick(CircleDataInfo item, int position);
    }

    private CircleDataListener listener;

    public void setListener(CircleDataListener listener) {
        this.listener = listener;
    }

    public CircleDataAdapter(List<CircleDataInfo> items) {
        super();
        this.items = items;
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        // A null or empty list still gives one row, the footer alone.
        return count + 1;   //表示多了1个加载的底部
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 posts the count is 4, so position 3 is the footer (type 1) and positions 0 to 2
        // are posts (type 0).
        return position == getItemCount() - 1 ? 1 : 0;  //是末行就返回显示加载底部项，否则显示正常项
    }

    /**
     * Lets holders use the context cached by onCreateViewHolder.
     */
    Context getContext() {
        return context;
    }

}
