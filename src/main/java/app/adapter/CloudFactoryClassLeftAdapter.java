/*
 * Renders a vertical list of shop class names in which the row at the selected position is
 * highlighted with a gray background, primary-colored text and a visible indicator line. A row tap
 * only forwards its position and item to the registered listener; the highlight moves only when
 * the caller then calls setSelectedPosition, which rebinds every row. The context saved in
 * onCreateViewHolder is what bind uses to resolve colors.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CloudFactoryClassLeftCellBinding;
import app.util.AppUtils.SafeClickListener;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import java.util.List;

public class CloudFactoryClassLeftAdapter extends RecyclerView.Adapter {
    private final List items;

    /**
     * Starts at 0, so the first class is highlighted before any selection is made; a value that
     * matches no row leaves no row highlighted.
     */
    private int selectedPosition = 0;
    private Context context;
    private OnClassSelectedListener listener;

    public CloudFactoryClassLeftAdapter(List items) {
        this.items = items;
    }

    public void bindItem(ShopClassViewHolder holder, int position) {
        holder.bind((ShopClassItem)items.get(position), position);
    }

    @Override
    public ShopClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        CloudFactoryClassLeftCellBinding binding = CloudFactoryClassLeftCellBinding.inflate(inflater, parent, false);
        return new ShopClassViewHolder(binding);
    }

    /**
     * Rebinds all rows rather than just the old and new ones, because the previous selected index
     * is not kept; for example, moving from 0 to 3 clears the gray background and line on row 0
     * and adds them to row 3.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setListener(OnClassSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopClassViewHolder)holder, position);
    }

    public interface OnClassSelectedListener {
        void onClassSelected(int position, ShopClassItem item);
    }

    public class ShopClassViewHolder extends RecyclerView.ViewHolder {
        private CloudFactoryClassLeftCellBinding binding;
        /**
         * Set on each bind so that the click listener, created once per holder, reports the row
         * the holder currently shows after it has been recycled.
         */
        private int position;
        private ShopClassItem item;

        public ShopClassViewHolder(CloudFactoryClassLeftCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null)
                        listener.onClassSelected(position, item);
                }
            });
        }

        public void bind(ShopClassItem item, int position) {
            binding.labelText.setText(item.ClassName);
            binding.containerLayout.setBackgroundColor(context.getResources().getColor(selectedPosition == position ? R.color.colorBackgroundGray : R.color.white));
            binding.labelText.setTextColor(context.getResources().getColor(selectedPosition == position ? R.color.colorPrimary : R.color.black));
            binding.lineView.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
            this.position = position;
            this.item = item;
        }
    }
}
