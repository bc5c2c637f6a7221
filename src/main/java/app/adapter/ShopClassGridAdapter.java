/*
 * Shows shop classes as cells with an icon, a name and a description, and forwards a tap on a cell
 * to the registered listener with that cell's item and position. Icons load through Glide from the
 * class icon URL with an image-processing query appended, and a placeholder is shown until the
 * image arrives.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCloudFactoryClassRightCellBinding;
import app.util.AppUtils.SafeClickListener;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class ShopClassGridAdapter extends RecyclerView.Adapter {
    private final List items;
    private Context context;
    private OnShopClassClickListener listener;

    public ShopClassGridAdapter(List items) {
        this.items = items;
    }

    public void bindItem(ShopClassGridViewHolder holder, int position) {
        holder.bind((ShopClassItem)items.get(position), position);
    }

    @Override
    public ShopClassGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bind, which needs a context for Glide; each holder is created before it is
        // bound, so this is set by then.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemCloudFactoryClassRightCellBinding binding = ItemCloudFactoryClassRightCellBinding.inflate(inflater
                , parent, false);
        return new ShopClassGridViewHolder(binding);
    }

    public void setListener(OnShopClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopClassGridViewHolder)holder, position);
    }

    public interface OnShopClassClickListener {
        void onShopClassClick(ShopClassItem item, int position);
    }

    public class ShopClassGridViewHolder extends RecyclerView.ViewHolder {
        private ItemCloudFactoryClassRightCellBinding binding;
        /**
         * Refreshed on each bind so the listener, set once in the constructor, reports the current
         * row after the holder is recycled.
         */
        private int position;
        private ShopClassItem item;

        public ShopClassGridViewHolder(ItemCloudFactoryClassRightCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    // When no listener is set, taps are ignored.
                    if (listener != null)
                        listener.onShopClassClick(item, position);
                }
            });
        }

        public void bind(ShopClassItem item, int position) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(item.ClassIco + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                    .placeholder(R.drawable.icon_image_placeholder);
            requestBuilder.into(binding.ivIcon);
            binding.tvName.setText(item.ClassName);
            binding.tvDesc.setText(item.ClassDesc);
            this.position = position;
            this.item = item;
        }
    }
}
