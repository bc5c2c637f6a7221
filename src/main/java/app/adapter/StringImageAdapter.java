/*
 * Shows a list of image URLs, loading each one through Glide with a placeholder, and reports a tap
 * to the listener with the tapped view and its position. Binding records the position in the
 * holder so that the click handler, set once when the holder is created, reports the row currently
 * shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemShopImageBinding;
import app.util.AppUtils.SafeClickListener;

import cn.zaltalia.app.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class StringImageAdapter extends RecyclerView.Adapter {
    private final List items;

    private Context context;
    private OnStringItemClickListener listener;

    public StringImageAdapter(List items) {
        this.items = items;
    }

    public void bindItem(StringImageViewHolder holder, int position) {
        // Each item is cast to String and used as the Glide load source.
        holder.bind((String) items.get(position), position);
    }

    @Override
    public StringImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemShopImageBinding binding = ItemShopImageBinding.inflate(inflater, parent, false);
        return new StringImageViewHolder(binding);
    }

    public void setListener(OnStringItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StringImageViewHolder)holder, position);
    }

    public interface OnStringItemClickListener {
        /**
         * Receives the tapped root view and its index; the URL itself is not passed, so callers
         * look it up by position.
         */
        void onItemClick(View imageView, int position);
    }

    public class StringImageViewHolder extends RecyclerView.ViewHolder {
        private ItemShopImageBinding binding;
        private int position;
        private String item;

        public StringImageViewHolder(ItemShopImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null)
                        listener.onItemClick(v, position);
                }
            });
        }

        public void bind(String item, int position) {
            Glide.with(context)
                    .load(item)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.image);
            this.position = position;
            this.item = item;
        }
    }
}
