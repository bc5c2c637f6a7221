/*
 * Lists selectable options for a popup, one row per SelectItemInfo. bind dims and disables rows
 * whose isClickable is false, and marks the checked row with primary-colored text and a visible
 * check icon. Clicks go to the OnSelectListener with the position and item stored at the last
 * bind. The adapter keeps no selection state of its own, so a caller that changes isCheck must
 * notify the adapter to redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.List;

import app.binding.BusinessSortItemBinding;
import app.util.AppUtils;

public class SelectItemPopupAdapter extends RecyclerView.Adapter<SelectItemPopupAdapter.SelectItemViewHolder> {
    /**
     * Held by reference, so the caller's list and its flags are what each bind reads.
     */
    private final List<SelectItemInfo> items;
    private Context context;
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onItemClick(int position, SelectItemInfo item);
    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        private int position;
        private SelectItemInfo item;

        private BusinessSortItemBinding binding;

        public SelectItemViewHolder(BusinessSortItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Attached once per holder and reads position and item at click time, so it follows
            // whichever row the recycled holder was last bound to.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, item);
                    }
                }
            });
        }

        public void bind(SelectItemInfo item, int position) {
            // setClickable(false) keeps taps on a disabled row from triggering the click listener,
            // and the flag is restored on every bind because holders are reused.
            if (item.isClickable) {
                binding.getRoot().setClickable(true);
                binding.getRoot().setAlpha(1.0F);
            } else {
                binding.getRoot().setClickable(false);
                binding.getRoot().setAlpha(0.5F);
            }

            binding.tvLabel.setText(item.label);
            binding.tvLabel.setTextColor(context.getResources().getColor(item.isCheck ? R.color.colorPrimary : R.color.black));

            binding.ivCheck.setImageResource(R.drawable.icon_check);
            // Alpha 0 hides the icon while keeping its layout space, unlike changing its
            // visibility to GONE.
            binding.ivCheck.setAlpha(item.isCheck ? 1.0F : 0.0F);

            this.position = position;
            this.item = item;
        }
    }

    public SelectItemPopupAdapter(List<SelectItemInfo> items) {
        this.items = items;
    }

    public void bindItem(SelectItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public SelectItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because bind needs it to resolve the label colors.
        context = parent.getContext();

        BusinessSortItemBinding binding = BusinessSortItemBinding.inflate(LayoutInflater.from(context), parent, false);

        return new SelectItemViewHolder(binding);
    }

    public void setOnItemClickListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ?  0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectItemViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
