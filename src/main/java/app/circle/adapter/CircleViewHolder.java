/*
 * Binds one circle post into a search-result row and opens that post's detail screen when the row
 * is tapped. bind picks one of three layouts from the picture list: a grid of up to four pictures
 * when there are several, a single photo when there is one, or a video cover with a play icon when
 * there are none. If there is no cover either, the photo card is hidden. bind stores the post that
 * the click listener reads later, so the listener depends on bind having run first. Touches on the
 * nested image grid are passed on as a row click, so the whole row stays tappable.
 */
package app.circle.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.List;

import app.adapter.ImageGridAdapter;

import app.binding.SearchCircleBinding;

import app.util.AppUtils;

public class CircleViewHolder extends RecyclerView.ViewHolder {
    private SearchCircleBinding binding;

    private int position;
    private CircleDataInfo circleData;
    private boolean highlighted = false;

    public CircleViewHolder(SearchCircleBinding b) {
        super(b.getRoot());
        binding = b;

        b.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                getCallback();
                // circleData is the post from the most recent bind, so a recycled holder opens
                // whichever post it currently shows.
                ARouter.getInstance().build("/circle/detail")
                        .withInt("circleId", circleData.CircleID)
                        .navigation();
            }
        });

        // Let taps on the image grid open the item as well
        b.rvImages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP triggers the click, so one tap gives one navigation rather than
                // one for each touch event in the gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    b.getRoot().performClick();
                }
                // Returning false leaves the event unconsumed, so the grid's own touch handling
                // still runs after the forwarded click.
                return false;
            }
        });
    }

    // No callback is ever set, so this always yields null
    private CircleCallback getCallback() {
        return null;
    }

    private void setupImageGrid(List<String> pics) {
        // The span count is 4 and bind passes at most four pictures, so the grid fits in one row.
        // Turning off vertical scrolling keeps the nested list from taking scroll gestures from
        // the outer list.
        GridLayoutManager layout = new GridLayoutManager(itemView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.rvImages.setLayoutManager(layout);

        // A new adapter is built and attached on every bind, replacing the one left by the
        // previous item.
        ImageGridAdapter gridAdapter = new ImageGridAdapter(pics);
        binding.rvImages.setAdapter(gridAdapter);
    }

    public void bind(CircleDataInfo data, int position) {
        // PicList must be non-null here. With two or more pictures the grid box is used, with
        // exactly one the single-photo box is used, and with none the code falls through to the
        // video cover.
        if (data.PicList.size() > 0) {
            if (data.PicList.size() > 1) {
                binding.llBox2.setVisibility(View.VISIBLE);
                binding.llBox1.setVisibility(View.GONE);

                binding.ivPlay.setVisibility(View.GONE);

                List<String> pics = data.PicList;

                // subList returns a view of the first four entries. For example, six pictures show
                // indices 0 to 3 and the last two are not displayed.
                if (pics.size() > 4) {
                    pics = pics.subList(0, 4);
                }

                setupImageGrid(pics);
            } else {
                binding.llBox1.setVisibility(View.VISIBLE);
                binding.cvPhoto.setVisibility(View.VISIBLE);
                binding.llBox2.setVisibility(View.GONE);

                binding.ivPlay.setVisibility(View.GONE);

                // The single photo and the video cover get the same image-processing query suffix,
                // so both are requested at the same size for the same view.
                Glide.with(itemView.getContext())
                        .load(data.PicList.get(0) + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                        .placeholder(R.drawable.icon_image_placeholder)
                        .into(binding.ivPhoto);
            }
        } else {
            binding.llBox1.setVisibility(View.VISIBLE);
            binding.llBox2.setVisibility(View.GONE);
            binding.cvPhoto.setVisibility(View.VISIBLE);

            // With no pictures, a non-empty cover shows the play overlay. Otherwise the photo card
            // is hidden and the row is left with text only.
            if (!AppUtils.isEmpty(data.VideoCover)) {
                binding.ivPlay.setVisibility(View.VISIBLE);

                Glide.with(itemView.getContext())
                        .load(data.VideoCover + "?x-oss-process=image/format,png,image/resize,m_fill,h_157,w_279")
                        .placeholder(R.drawable.icon_image_placeholder)
                        .into(binding.ivPhoto);
            } else {
                binding.cvPhoto.setVisibility(View.GONE);
            }
        }

        // Both text views get the same content whichever layout box is visible, so switching boxes
        // on a later bind needs no extra text update.
        binding.tvContent.setText(data.Content);
        binding.tvContent2.setText(data.Content);

        this.position = position;
        // Saved after the views are updated. The click listener reads this reference, not the
        // adapter's list.
        this.circleData = data;
    }

    public interface CircleCallback {
    }
}
