/*
 * Shows a list of categories in which the row at selectedPosition is drawn as selected, with a
 * white background, primary-colored text and a visible indicator line. The other rows get a gray
 * background and black text. A tap only reports the row's position and item to the listener. The
 * highlight moves only when setSelectedPosition is called, and that call rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import java.util.List;

import app.binding.ItemShopClassLeftCellBinding;
import app.util.AppUtils;

public class ShopClassLeftAdapter extends RecyclerView.Adapter<ShopClassLeftAdapter.ShopClassViewHolder> {
    private final List<ShopClassItem> items;
    private Context context;
    private OnClassClickListener listener;
    /**
     * Starts at 0, so the first row shows as selected before any call to setSelectedPosition. A
     * value outside the list highlights no row.
     */
    private int selectedPosition = 0;

    public interface OnClassClickListener {
        void onItemClick(int pos, ShopClassItem item);
    }

    public class ShopClassViewHolder extends RecyclerView.ViewHolder {
        private int position;
        private ShopClassItem item;

        private ItemShopClassLeftCellBinding binding;

        public ShopClassViewHolder(ItemShopClassLeftCellBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Reads the holder's position and item at click time, so a click reports what the
            // holder was last bound to. The click does not change selectedPosition itself.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                }
            });
        }

        public void bind(ShopClassItem item, int position) {
            binding.labelText.setText(item.ClassName);
            // Selection is matched by adapter position, so if rows are inserted or removed without
            // updating selectedPosition, the highlight lands on a different category.
            binding.container.setBackgroundColor(context.getResources().getColor(selectedPosition == position ? R.color.white : R.color.colorBackgroundGray));
            binding.labelText.setTextColor(context.getResources().getColor(selectedPosition == position ? R.color.colorPrimary : R.color.black));
            binding.lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

            this.position = position;
            this.item = item;
        }
    }

    public ShopClassLeftAdapter(List<ShopClassItem> items) {
        this.items = items;
    }

    public void bindItem(ShopClassViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public ShopClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured before the holder is built, because bind reads colors through it.
        context = parent.getContext();

        ItemShopClassLeftCellBinding binding = ItemShopClassLeftCellBinding.inflate(LayoutInflater.from(context), parent, false);

        return new ShopClassViewHolder(binding);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound because both the old and the new selected rows must change.
        // Notifying only the new position would leave the old highlight in place.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ShopClassViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
