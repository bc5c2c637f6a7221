/*
 * Shows a list of image URLs as a grid of square thumbnails. Each bind loads the URL with a
 * processing query appended, caches it on disk, and sizes the cell from the screen width so that
 * four cells fill a row at any density.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.binding.ItemArticleImageBinding;
import app.util.DensityUtils;

public class ImageGridAdapter extends RecyclerView.Adapter {
    private final List<String> urls;
    private Context context;
    public ImageGridAdapter(List<String> urls) {
        this.urls = urls;
    }

    @NonNull
    @Override
    public ImageGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemArticleImageBinding binding = ItemArticleImageBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new ImageGridHolder(binding);
    }
    
    @Override
    public int getItemCount() {
        return urls == null ? 0 : urls.size();
    }
    public void bindItem(@NonNull ImageGridHolder holder, int position){
        holder.bindUrl(urls.get(position),position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ImageGridHolder) holder,position);
    }

    public class ImageGridHolder extends RecyclerView.ViewHolder {
        private ItemArticleImageBinding binding;
        private int position;
        private String url;
        public ImageGridHolder(ItemArticleImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bindUrl(String imageUrl, int position) {
            // The appended query asks for a 200 by 200 filled PNG; because it is part of the
            // loaded string, Glide caches this thumbnail apart from any load of the bare URL.
            Glide.with(context)
                    .load(imageUrl + "?x-oss-process=image/format,png,image/resize,m_fill,h_200,w_200")
                    .placeholder(R.drawable.icon_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image);
            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // four square cells per row across the screen minus 64dp
            int width  = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 64.0F)) / 4.0F);
            // Width and height get the same value so each cell is square; this is redone on every
            // bind because recycled holders reuse the same layout params.
            layoutParams.height = layoutParams.width = width;
            binding.getRoot().setLayoutParams(layoutParams);

            this.position = position;
            this.url = imageUrl;
        }
    }
}
