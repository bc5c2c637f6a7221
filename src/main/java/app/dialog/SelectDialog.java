/*
 * The setters chain and must come before the sheet is built. The cancel listener is installed in
 * the constructor and reads the listener field when it fires, so setListener may be called after
 * it.
 */
package app.dialog;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SelectItemAdapter;

/**
 * Bottom sheet of reasons or tasks to choose from: a chosen row closes it and is reported with
 * its index; cancel, back or a tap outside report onCancel.
 */
public class SelectDialog extends ItemListDialog {
    private List<SelectItemInfo> items = new ArrayList<>();
    private SelectListener listener;

    public interface SelectListener {
        void onSelect(int index, SelectItemInfo item);

        /**
         * A no-op by default, so callers that care only about a choice implement just onSelect.
         */
        default void onCancel() {
        }
    }

    public SelectDialog(Context context) {
        super(context);
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public SelectDialog setItems(List<SelectItemInfo> items) {
        this.items = items;
        return this;
    }

    public SelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectDialog setListener(SelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        SelectItemAdapter adapter = new SelectItemAdapter(items);
        adapter.setListener((position, item) -> {
            // The sheet is closed with dismiss and not cancel, so choosing a row does not also
            // report onCancel.
            dismiss();
            if (listener != null) {
                listener.onSelect(position, item);
            }
        });
        return adapter;
    }
}
