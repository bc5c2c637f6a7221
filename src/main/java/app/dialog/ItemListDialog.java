package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import app.util.AppUtils;

/**
 * Bottom sheet of choices shared by ItemPickerDialog, ListDialog and SelectDialog: an optional
 * title, the rows the subclass's adapter draws, and a cancel row.
 */
abstract class ItemListDialog extends Dialog {
    protected String title;

    ItemListDialog(Context context) {
        super(context, R.style.DialogSheetTheme);
    }

    /** The adapter of the rows; called once, when the sheet is built. */
    protected abstract RecyclerView.Adapter<?> createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_item_list);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attributes);

        TextView titleView = findViewById(R.id.tv_list_title);
        if (AppUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        RecyclerView list = findViewById(R.id.rv_list_items);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(createAdapter());
        findViewById(R.id.tv_list_cancel).setOnClickListener(v -> cancel());
    }
}
