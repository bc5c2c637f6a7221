/*
 * Shows a bottom, full-width list of circle classes and highlights the one whose CircleClassID
 * matches selectedIndex. The caller must supply the list with withItems, and the starting ID with
 * setSelectedIndex, before the dialog is first shown, because onCreate hands both to the adapter
 * only once. A tap stores the tapped item's ID, refreshes the highlight, closes the dialog and
 * then passes the tapped position to the outside listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.circle.CircleClassListInfo;

import java.util.List;

import app.adapter.CircleClassAdapter;

import app.binding.DialogReleaseClassBinding;

import app.util.AppUtils;

public class CircleClassDialog extends Dialog {
    private Context context;
    /**
     * Every element must be a CircleClassListInfo.CircleClassList, since a tap casts the tapped
     * element to that type.
     */
    private List items;
    private CircleClassAdapter adapter;
    private DialogReleaseClassBinding binding;
    /**
     * Holds a CircleClassID rather than a list position: taps store the item's ID here, and the
     * value goes to setSelectedId.
     */
    private int selectedIndex;
    private CircleClassAdapter.ItemClickListener listener;

    public CircleClassDialog(Context context) {
        super(context, R.style.DialogSkuTheme);
    }

    public CircleClassDialog withListener(CircleClassAdapter.ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public CircleClassDialog withItems(List items) {
        this.items = items;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getContext();
        this.binding = DialogReleaseClassBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -1;
        attributes.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(attributes);
        this.adapter = new CircleClassAdapter(this.items);
        this.adapter.setSelectedId(selectedIndex);
        this.adapter.setItemClickListener(new CircleClassAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CircleClassListInfo.CircleClassList circleClass = (CircleClassListInfo.CircleClassList) items.get(position);
                selectedIndex = circleClass.CircleClassID;
                adapter.setSelectedId(selectedIndex);
                adapter.notifyDataSetChanged();
                // The dialog closes before the listener runs, and the listener gets the position,
                // not the ID, so the caller must look the item up in its own list.
                CircleClassDialog.this.dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        this.binding.listView.setAdapter(this.adapter);
        this.binding.closeLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                CircleClassDialog.this.dismiss();
            }
        });
    }
}
