/*
 * Displays image URLs as thumbnails. Tapping one opens a full-screen viewer over the whole list,
 * starting at that image, and then notifies an optional listener. Each holder keeps the URL and
 * position from its last bind, and the click handler reads them.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemArticleImageBinding;
import app.util.AppUi;
import app.util.AppUtils;

import cn.zaltalia.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter {
    private final List<String> urls;
    /**
     * Set in onCreateViewHolder and used by bindImage for Glide. The click handler casts it to
     * Activity, so the list must live in an Activity context.
     */
    private Context context;
    private ImageClickListener listener;

    public interface ImageClickListener {
        void onImageClick(String url, int position);
    }

    public ImageListAdapter(List<String> urls) {
        this.urls = urls;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        ItemArticleImageBinding binding = ItemArticleImageBinding.inflate(LayoutInflater.from(context), parent, false);
        ImageViewHolder vh = new ImageViewHolder(binding);

        return vh;
    }

    public void setListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindImage((ImageViewHolder) holder, position);
    }

    public void onBindImage(ImageViewHolder holder, int position) {
        holder.bindImage(urls.get(position), position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemArticleImageBinding binding;
        private int position;
        private String url;

        public ImageViewHolder(ItemArticleImageBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    // The full URL list is turned into an array on each tap so the viewer can page
                    // through every image. binding.image is the view the viewer opens from.
                    AppUi.openFullImage((Activity) context, binding.image, urls.toArray(new String[0]), position);

                    if (listener != null) {
                        listener.onImageClick(url, position);
                    }
                }
            });
        }

        /**
         * Appends an image-processing query to the URL that asks for a PNG resized to fill 200 by
         * 200, so the URL is expected to carry no query string of its own. DiskCacheStrategy.ALL
         * keeps both the downloaded and the transformed result on disk.
         */
        public void bindImage(String url, int position) {
            Glide.with(context)
                    .load(url + "?x-oss-process=image/format,png,image/resize,m_fill,h_200,w_200")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.image);

            // Stored so the click handler reports the last bound url and position.
            this.position = position;
            this.url = url;
        }
    }
}
