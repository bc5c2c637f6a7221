/*
 * Builds a one- or two-button alert. Chained setters store the texts, listeners and confirm color,
 * and onCreate applies them to the inflated layout, so they must be set before the dialog is
 * shown. Each button click goes through its stored listener; a button with no listener just
 * dismisses. The locked flag can only be switched once onCreate has created the binding; while it
 * is set, the loading view shows and both buttons ignore clicks until it is cleared.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import cn.zaltalia.app.R;

import app.binding.CommonDialogBinding;
import app.util.AppUtils;

public class AlertDialog extends Dialog {
    private String title, negativeText, positiveText, message;
    private OnAlertButtonListener negativeListener, positiveListener;
    private CommonDialogBinding binding;
    private int textColor;
    /**
     * While true, both button handlers return at once; setLocked(false) clears it.
     */
    private boolean locked = false;

    public AlertDialog(Context context) {
        super(context, R.style.DialogNoParentTheme);
    }

    public AlertDialog setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    public AlertDialog setNegativeButton(String text, OnAlertButtonListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public AlertDialog setPositiveButton(String text, OnAlertButtonListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public AlertDialog setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * Needs the binding that onCreate creates, so it only works once the dialog has been shown;
     * before that it still stores the flag, then throws.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        if (binding == null) {
            throw new IllegalStateException(getContext().getString(R.string.please_run_instance));
        }
        binding.llLoading.setVisibility(locked ? View.VISIBLE : View.GONE);
    }

    public AlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialog setHeading(String heading) {
        this.title = heading;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back press cannot close this dialog; only the buttons do, through dismiss or a listener.
        setCancelable(false);
        if (!AppUtils.isEmpty(title)) {
            binding.title.setText(title);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        if (!AppUtils.isEmpty(message)) {
            binding.message.setText(message);
            // A message shown without a title is drawn bold so it stands out on its own.
            if (AppUtils.isEmpty(title)) {
                binding.message.setTypeface(null, Typeface.BOLD);
            }
        }
        if (!AppUtils.isEmpty(negativeText)) {
            binding.cancel.setText(negativeText);
        } else {
            binding.cancel.setVisibility(View.GONE);
            binding.btnDivider.setVisibility(View.GONE);
            binding.tvConfirm.setText(R.string.got_it);
        }
        if (!AppUtils.isEmpty(positiveText)) {
            binding.tvConfirm.setText(positiveText);
        }
        // 0 counts as unset, so the layout's own confirm color stays unless a non-zero color was
        // given.
        if (textColor != 0) {
            binding.tvConfirm.setTextColor(textColor);
        }
        binding.confirm.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (locked) return;
                if (positiveListener != null) {
                    positiveListener.onClick(AlertDialog.this);
                    // With two buttons the positive listener decides whether to dismiss; when only
                    // the confirm button is shown, the dialog closes right after the callback.
                    if (AppUtils.isEmpty(negativeText)) {
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
        });
        binding.cancel.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                if (locked) return;
                // A negative listener must dismiss the dialog itself if it should close; only the
                // no-listener case dismisses here.
                if (negativeListener != null) {
                    negativeListener.onClick(AlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public interface OnAlertButtonListener {
        void onClick(AlertDialog dialog);
    }
}
