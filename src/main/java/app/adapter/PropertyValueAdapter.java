/*
 * Binds a list of SKU property values to chip views whose colour and background follow each
 * value's checked flag. onCreateViewHolder stores the parent's context, which bind needs for the
 * primary colour. Each holder installs one click listener that reports the item and position from
 * its latest bind. Nothing here changes checked or notifies the adapter, so after updating the
 * flags the caller must refresh the rows itself.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopPropertyItemInfo;

import java.util.List;

import app.binding.ItemShopSkuDetailBinding;
import app.util.AppUtils;

/**
 * The values of one SKU property as chips; the checked one is highlighted. A tap is reported with
 * the value and its position, and the caller decides what becomes checked.
 */
public class PropertyValueAdapter extends RecyclerView.Adapter<PropertyValueAdapter.ValueViewHolder> {
    private final List<ShopPropertyItemInfo> items;
    private Context context;
    private OnPropertyItemClickListener listener;

    public interface OnPropertyItemClickListener {
        void onPropertyItemClick(ShopPropertyItemInfo item, int pos);
    }

    public PropertyValueAdapter(List<ShopPropertyItemInfo> items) {
        this.items = items;
    }

    public void setListener(OnPropertyItemClickListener listener) {
        this.listener = listener;
    }

    public class ValueViewHolder extends RecyclerView.ViewHolder {
        private final ItemShopSkuDetailBinding binding;
        private ShopPropertyItemInfo item;
        private int position;

        public ValueViewHolder(ItemShopSkuDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // item and position are read when the tap happens, so they match the value this holder
            // last bound.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onPropertyItemClick(item, position);
                    }
                }
            });
        }

        public void bind(ShopPropertyItemInfo item, int position) {
            // The layout's image is hidden for every value, so only the name shows.
            binding.ivImage.setVisibility(View.GONE);
            binding.tvName.setText(item.PropertyValue);
            // Text colour and background are both set on every bind, so a recycled chip never
            // keeps the look of its previous value. Unchecked text uses a fixed hex colour rather
            // than a resource.
            binding.tvName.setTextColor(item.checked ? context.getResources().getColor(R.color.colorPrimary) : Color.parseColor("#333333"));
            binding.container.setBackgroundResource(item.checked ? R.drawable.sku_value_checked : R.drawable.sku_value_unchecked);
            this.item = item;
            this.position = position;
        }
    }

    @NonNull
    @Override
    public ValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ValueViewHolder(ItemShopSkuDetailBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ValueViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
