/*
 * Setters store the title, items and listener and return the dialog for chaining. They must run
 * before the sheet is shown, because the base class reads title and calls createAdapter only when
 * the sheet is built.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelectItemAdapter;

/**
 * Bottom sheet to pick one of a list of options; the chosen row closes it and is reported with
 * its index.
 */
public class ItemPickerDialog extends ItemListDialog {
    private List<SelectItemInfo> items = new ArrayList<>();
    private ItemSelectListener selectListener;

    public interface ItemSelectListener {
        void onItemSelected(int index, SelectItemInfo item);
    }

    public ItemPickerDialog(Context context) {
        super(context);
    }

    public ItemPickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemPickerDialog setItems(List<SelectItemInfo> items) {
        this.items = items;
        return this;
    }

    public ItemPickerDialog setSelectListener(ItemSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        SelectItemAdapter adapter = new SelectItemAdapter(items);
        adapter.setListener((position, item) -> {
            // The sheet closes first, then the listener gets the position the adapter reports with
            // the item.
            dismiss();
            if (selectListener != null) {
                selectListener.onItemSelected(position, item);
            }
        });
        return adapter;
    }
}
