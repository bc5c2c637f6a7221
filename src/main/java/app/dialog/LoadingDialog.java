/*
 * Replaces the standard progress dialog body with a custom layout that shows one of two progress
 * bars and an optional label. setLoadingText can be called before or after the dialog is shown:
 * before onCreate it only stores the text, which onCreate then applies; afterwards it updates the
 * label directly and hides it when the text is empty.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.zaltalia.app.R;

import app.binding.LoadingDialogBinding;

import app.util.AppUtils;

public class LoadingDialog extends ProgressDialog {
    private LoadingDialogBinding binding;
    private Context context;
    private String text;
    /**
     * 0 shows pbLoading1 and 1 shows pbLoading2; any other value shows neither.
     */
    private int mode = 0;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogLoadingTheme);
    }

    public LoadingDialog setLoadingText(String loadingText) {
        text = loadingText;
        // binding is null until onCreate runs, so text set earlier is applied there instead.
        if (binding != null) {
            binding.tvLabel.setText(loadingText);
            binding.tvLabel.setVisibility(AppUtils.isEmpty(loadingText) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        binding = LoadingDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Taps outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        switch (mode) {
            case 0:
                binding.pbLoading1.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.pbLoading2.setVisibility(View.VISIBLE);
                break;
        }

        // An empty or null label is hidden so that it takes no space under the progress bar.
        if (!AppUtils.isEmpty(text)) {
            binding.tvLabel.setText(text);
        } else {
            binding.tvLabel.setVisibility(View.GONE);
        }
    }
}
