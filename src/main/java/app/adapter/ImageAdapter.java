/*
 * Shows image thumbnails in a list. Tapping one opens a full-screen viewer over every image in the
 * list, starting at the tapped index, then tells the ImageClickListener. Each holder records the
 * item and position it last bound so the tap handler knows where to start.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.image.ImageItemInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.BusinessImageItemBinding;

import app.util.AppUi;
import app.util.AppUtils;

public class ImageAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and the click handler reads it directly, so the viewer gets the current
     * list contents.
     */
    private final List images;
    private Context context;

    private ImageClickListener listener;


    public class ImageHolder extends RecyclerView.ViewHolder {
        private BusinessImageItemBinding binding;

        private ImageItemInfo item;
        private int position;

        public ImageHolder(@NonNull BusinessImageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    // Builds the viewer's array from the full Image field, not the Thumb, in list
                    // order, at click time. With 3 images, tapping position 1 builds a 3-entry
                    // array and the viewer starts at index 1.
                    String[] imageArray = new String[images.size()];
                    for (int i = 0; i < images.size(); i++) {
                        ImageItemInfo image = (ImageItemInfo) images.get(i);
                        imageArray[i] = image.Image;
                    }

                    // The context is cast to Activity, so this list must be hosted in an Activity.
                    // The tapped ImageView is passed alongside the URLs, and the listener is
                    // notified after the viewer is opened.
                    AppUi.openFullImage((Activity) context, binding.ivImage, imageArray, position);
                    if (listener != null) {
                        listener.onImageClicked(item, position);
                    }
                }
            });
        }

        public void bind(ImageItemInfo item, int position) {
            // Only the thumbnail loads into the cell, and the placeholder shows until it arrives.
            Glide.with(context).load(item.Thumb).placeholder(R.drawable.icon_image_placeholder).into(binding.ivImage);

            // record
            this.position = position;
            this.item = item;
        }
    }

    public void bindImage(ImageHolder holder, int position) {
        // Entries must be ImageItemInfo, or the cast throws.
        ImageItemInfo item = (ImageItemInfo) images.get(position);
        holder.bind(item, position);
    }

    /**************** 外部方法 *****************/

    public ImageAdapter(List images) {
        this.images = images;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageHolder) holder, position);
    }

    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent and also used by the click handler for the Activity cast.
        context = parent.getContext();
        BusinessImageItemBinding binding = BusinessImageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ImageHolder holder = new ImageHolder(binding);
        return holder;
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list produces no cells.
        return (this.images == null) ? 0 : this.images.size();
    }

    public interface ImageClickListener {
        void onImageClicked(ImageItemInfo info, int position);
    }
}
