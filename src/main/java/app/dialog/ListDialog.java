/*
 * The setters chain and must run before the sheet is built, like those of the other sheets.
 * SheetAdapter is an inner class that reads the dialog's items at every bind. Row clicks go back
 * through onRowClick, which closes the sheet and reports the row.
 */
package app.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.dialog.SheetItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemSelectBinding;
import app.util.AppUtils;

/**
 * Bottom action sheet: each row shows a label (in the item's colour when it has one) and an
 * optional sub-label; a row that is not clickable is dimmed. The chosen row closes the sheet and
 * is reported with its index.
 */
public class ListDialog extends ItemListDialog {
    private List<SheetItemInfo> items = new ArrayList<>();
    private ListSelectListener selectListener;

    public interface ListSelectListener {
        void onSelect(int index, SheetItemInfo item);
    }

    public ListDialog(Context context) {
        super(context);
    }

    public ListDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListDialog setItems(List<SheetItemInfo> items) {
        this.items = items;
        return this;
    }

    public ListDialog setSelectListener(ListSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new SheetAdapter();
    }

    private void onRowClick(int position) {
        dismiss();
        if (selectListener != null) {
            selectListener.onSelect(position, items.get(position));
        }
    }

    private class SheetAdapter extends RecyclerView.Adapter<SheetHolder> {
        @NonNull
        @Override
        public SheetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SheetHolder(ItemSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SheetHolder holder, int position) {
            SheetItemInfo item = items.get(position);
            ItemSelectBinding binding = holder.binding;
            // The shared row layout also has an icon and a check mark; this sheet uses only the
            // label and the sub-label.
            binding.icon.setVisibility(View.GONE);
            binding.checkIcon.setVisibility(View.GONE);
            binding.labelText.setText(item.label);
            // A colour of 0 means none. Without the else branch, a recycled row would keep a
            // previous item's colour.
            if (item.color != 0) {
                binding.labelText.setTextColor(item.color);
            } else {
                binding.labelText.setTextColor(holder.labelColors);
            }
            if (AppUtils.isEmpty(item.subLabel)) {
                binding.subText.setVisibility(View.GONE);
            } else {
                binding.subText.setVisibility(View.VISIBLE);
                binding.subText.setText(item.subLabel);
            }
            // The first row has no divider above it.
            binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.getRoot().setAlpha(item.isClickable ? 1f : 0.5f);
            // A row that cannot be clicked gets a null listener and is not clickable, so a
            // recycled row does not keep another row's handler.
            binding.getRoot().setOnClickListener(item.isClickable ? v -> onRowClick(holder.getAdapterPosition()) : null);
            binding.getRoot().setClickable(item.isClickable);
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty sheet.
            return items == null ? 0 : items.size();
        }
    }

    private static class SheetHolder extends RecyclerView.ViewHolder {
        final ItemSelectBinding binding;
        final ColorStateList labelColors;

        SheetHolder(ItemSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Captured at creation, before any bind changes it, so it holds the layout's own
            // colours to restore.
            this.labelColors = binding.labelText.getTextColors();
        }
    }
}
