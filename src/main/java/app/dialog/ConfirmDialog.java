/*
 * Shows a confirm button and a close icon. Each click first calls the optional listener (onConfirm
 * or onCancel) and then dismisses, so the callback runs while the dialog is still showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.zaltalia.app.R;

import app.binding.AuthDialogBinding;
import app.util.AppUtils;

public class ConfirmDialog extends Dialog {
    private ConfirmListener listener;
    private AuthDialogBinding binding;
    private Context context;

    public ConfirmDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public ConfirmDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        binding = AuthDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnConfirm.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The listener is optional; the dialog closes either way.
                if (listener != null) listener.onConfirm();
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Only this close icon calls onCancel; closing the dialog any other way skips the
                // listener.
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
