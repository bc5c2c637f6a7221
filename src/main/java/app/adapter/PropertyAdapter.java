/*
 * Lists product properties, one row per property, with the property name and a wrapping grid of
 * its values. Each row builds its own FlexboxLayoutManager and PropertyValueAdapter on bind and
 * turns a value tap into a callback carrying both the row index and the value index, so the
 * listener learns which property row and which value within it were tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.shop.ShopPropertyInfo;
import cn.zaltalia.app.entity.shop.ShopPropertyItemInfo;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import app.binding.ItemShopSkuBinding;
import app.util.AppUtils;

public class PropertyAdapter extends RecyclerView.Adapter {

    private final List items;
    private Context context;
    private OnPropertyValueClickListener listener;

    public PropertyAdapter(List items) {
        this.items = items;
    }

    public void setListener(OnPropertyValueClickListener listener) {
        this.listener = listener;
    }

    public interface OnPropertyRowClickListener {
    }

    public interface OnPropertyValueClickListener {
        void onPropertyClick(int parentPos, int itemPos);
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Stored for bind, which needs it to build the layout manager; RecyclerView creates each
        // holder before binding it.
        this.context = context;
        return new PropertyViewHolder(ItemShopSkuBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void bindItem(@NonNull PropertyViewHolder viewHolder, int position) {
        // Each element of items must be a ShopPropertyInfo.ShopPropertyList or the cast throws.
        viewHolder.bind((ShopPropertyInfo.ShopPropertyList) items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((PropertyViewHolder) viewHolder, position);
    }

    public class PropertyViewHolder extends RecyclerView.ViewHolder {

        private ItemShopSkuBinding binding;
        private int position;
        private ShopPropertyInfo.ShopPropertyList property;

        public PropertyViewHolder(ItemShopSkuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                }
            });
        }

        public void bind(ShopPropertyInfo.ShopPropertyList item, int position) {

            binding.tvName.setText(item.PropertyName);

            // A new row-direction flexbox manager is set on every bind, so value chips flow left
            // to right and wrap onto new lines.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
            manager.setFlexDirection(FlexDirection.ROW);
            binding.rvList.setLayoutManager(manager);
            PropertyValueAdapter adapter = new PropertyValueAdapter(item.PropertyValueList);
            adapter.setListener(new PropertyValueAdapter.OnPropertyItemClickListener() {
                @Override
                public void onPropertyItemClick(ShopPropertyItemInfo item, int pos) {
                    if (listener != null) {
                        listener.onPropertyClick(position, pos);
                    }
                }
            });
            // The adapter is attached after its listener, so taps are already wired when the
            // values appear.
            binding.rvList.setAdapter(adapter);

            this.position = position;
            this.property = item;
        }
    }
}
