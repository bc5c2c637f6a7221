/*
 * Shows a modal consent prompt whose body text carries three tappable titles and whose two buttons
 * report the user's choice. onCreate inflates the layout, builds the linked text, then wires the
 * buttons; each button calls the matching Callback2 method, if one was set through setCallback,
 * and then dismisses. Tapping a title opens the "/agreement/index" route through ARouter with
 * contentType 1, 2 or 3. The context field is filled in onCreate, and the link colours read it
 * while drawing, so they depend on onCreate having run first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.zaltalia.app.R;

import com.alibaba.android.arouter.launcher.ARouter;

import app.binding.PrivacyDialogBinding;

import app.util.AppUtils;

public class AgreementDialog extends Dialog {
    /**
     * Set in onCreate; buildAgreementText writes into it, so it must run after inflation.
     */
    private PrivacyDialogBinding binding;
    private Context context;
    /**
     * Optional; when null the buttons only dismiss the dialog.
     */
    private Callback2 callback;

    public AgreementDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    // 构建隐私协议的文本
    private void buildAgreementText() {
        String privateProtocol = "《用户协议》", hiddenProtocol = "《隐私协议》", serviceProtocol = "《服务协议》";
        // The three titles are inserted through %1$s, %2$s and %3$s, so the span ranges below are
        // found by searching the formatted text rather than by fixed offsets.
        String text = String.format("欢迎使用印空间\n在使用我们的产品和服务之前，请您先阅读并了解%1$s和%2$s以及%3$s", privateProtocol, hiddenProtocol, serviceProtocol);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ClickableSpan clickableSpan;
        // The superclass draw state is applied first to keep the default link paint, then the
        // colour is overridden with colorPrimary and the underline is removed.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/agreement/index")
                        .withInt("contentType", 1)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        // indexOf finds the first occurrence of the title, and start plus its length covers the
        // whole title, brackets included; with SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after
        // a title would join its link.
        spannableStringBuilder.setSpan(clickableSpan, text.indexOf(privateProtocol), text.indexOf(privateProtocol) + privateProtocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/agreement/index")
                        .withInt("contentType", 2)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, text.indexOf(hiddenProtocol), text.indexOf(hiddenProtocol) + hiddenProtocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/agreement/index")
                        .withInt("contentType", 3)
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);

                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, text.indexOf(serviceProtocol), text.indexOf(serviceProtocol) + serviceProtocol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // the titles would not respond.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvContent.setText(spannableStringBuilder);
    }

    /**
     * Returns this for chaining, e.g. new AgreementDialog(ctx).setCallback(cb).show(); the button
     * listeners read the field at click time, so it can also be set after the dialog is shown.
     */
    public AgreementDialog setCallback(Callback2 callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

        // 实例化界面控件绑定器
        binding = PrivacyDialogBinding.inflate(getLayoutInflater());
        // 绑定界面布局
        setContentView(binding.getRoot());
        buildAgreementText();
        // The callback runs before dismiss, so it is invoked while the dialog is still showing.
        binding.btnConfirm.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }

                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }

                dismiss();
            }
        });
    }

    /**
     * Exactly one of these methods is called per button tap, before the dialog closes.
     */
    public interface Callback2 {
        void onConfirm();

        void onCancel();
    }
}
