/*
 * Shows a full-width sheet pinned to the bottom of the screen, with three choice rows and a cancel
 * row. Tapping a choice row reports a fixed position to the listener given through withListener,
 * if one is set, and then dismisses the dialog. Cancel only dismisses. Views are inflated and
 * click handlers attached in onCreate, so the listener can be set at any time before a row is
 * tapped.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.zaltalia.app.R;

import app.binding.DialogReleaseBinding;

import app.util.AppUtils;

public class ActionSheetDialog extends Dialog {
    private DialogReleaseBinding binding;
    private Context context;
    /**
     * Keeps the context passed to the constructor; the separate context field is filled in
     * onCreate from getContext(), the dialog's own context.
     */
    private Context baseContext;
    private OnSheetItemListener listener;

    public ActionSheetDialog(Context context) {
        super(context, R.style.DialogSheetTheme);
        this.baseContext = context;
    }

    private void onCancelClicked(View view) {
        this.dismiss();
    }

    public ActionSheetDialog withListener(OnSheetItemListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getContext();
        this.binding = DialogReleaseBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the sheet spans the full window width.
        attributes.width = -1;
        attributes.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(attributes);
        this.binding.llIdle.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                if (ActionSheetDialog.this.listener != null) {
                    // Position 0 stands for the llIdle row, 1 for llDynamic and 2 for llRecruit;
                    // with no listener set, the tap only closes the sheet.
                    ActionSheetDialog.this.listener.onItemSelected(0);
                }

                ActionSheetDialog.this.dismiss();
            }
        });
        this.binding.llDynamic.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                if (ActionSheetDialog.this.listener != null) {
                    ActionSheetDialog.this.listener.onItemSelected(1);
                }

                ActionSheetDialog.this.dismiss();
            }
        });
        this.binding.llRecruit.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                if (ActionSheetDialog.this.listener != null) {
                    ActionSheetDialog.this.listener.onItemSelected(2);
                }

                ActionSheetDialog.this.dismiss();
            }
        });
        this.binding.llCancel.setOnClickListener(this::onCancelClicked);
    }

    public interface OnSheetItemListener {
        void onItemSelected(int position);
    }
}
