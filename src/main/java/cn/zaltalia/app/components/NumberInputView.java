/*
 * Wraps a numeric EditText that never raises the system soft keyboard. Focus changes drive
 * KeyboardHelper's keyboard instead: it is shown when the input gains focus and hidden when it
 * loses focus. initView inflates the layout, reads the hint and autoFocus, installs the focus
 * listener and adds the layout as the only child. Callers can follow focus through
 * setFocusChangedListener, which is notified after the keyboard has been shown or hidden.
 */
package cn.zaltalia.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import app.binding.NumberInputComponentBinding;

import keyboard.KeyboardHelper;

public class NumberInputView extends LinearLayout {
    private String hint;
    private NumberInputComponentBinding binding;
    private Context context;
    private boolean autoFocus = false;
    private View.OnFocusChangeListener focusChangedListener;

    public NumberInputView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public NumberInputView(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.binding = NumberInputComponentBinding.inflate(LayoutInflater.from(context), this, false);
        if (attrs != null) {
            // The hint is at index 1 and autoFocus at index 0 of the NumberInputView styleable
            // array. Without attributes, the hint is empty and autoFocus is off.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberInputView, 0, 0);

            hint = typedArray.getString(1);
            autoFocus = typedArray.getBoolean(0, false);
            typedArray.recycle();
        } else {
            hint = "";
            autoFocus = false;
        }
        // Suppresses the system input method, so only KeyboardHelper's keyboard appears when the
        // input takes focus.
        binding.numberInput.setShowSoftInputOnFocus(false);
        binding.numberInput.setHint(hint);
        // Focus is requested 300 ms later, so the focus listener installed below is already in
        // place when focus arrives and shows the keyboard.
        if (autoFocus)
            requestFocusDelayed();

        binding.numberInput.setOnFocusChangeListener(
                new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            KeyboardHelper.getInstance().showKeyboard(context, binding.getRoot(), binding.numberInput, 0);
                        } else {
                            KeyboardHelper.getInstance().hideKeyboard();
                        }
                        // The external listener runs after the keyboard is handled. It may be
                        // null, and it can be replaced at any time through
                        // setFocusChangedListener.
                        if (focusChangedListener != null)
                            focusChangedListener.onFocusChange(v, hasFocus);
                    }
                }
        );
        addView(binding.getRoot(), LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }


    private void focusInput() {
        binding.numberInput.requestFocus();
    }

    public void clearInputFocus() {
        binding.numberInput.clearFocus();
    }

    /**
     * Drops the input's focus, which also hides the number keyboard. The text is left to the
     * caller.
     */
    public void reset() {
        clearInputFocus();
    }

    public void requestFocusDelayed() {
        // The request runs on the input's message queue after the delay. The field's text is not
        // affected.
        binding.numberInput.postDelayed(this::focusInput, 300);
    }

    public EditText getEditText() {
        return binding.numberInput;
    }

    public String getNumber() {
        return binding.numberInput.getText().toString();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus clears the input's focus, which makes the focus listener hide the
        // keyboard.
        if (!hasWindowFocus) {
            clearInputFocus();
        }
    }

    public void setFocusChangedListener(OnFocusChangeListener listener) {
        this.focusChangedListener = listener;
    }

    public void setHint(String data) {
        binding.numberInput.setHint(data);
    }

    public void setNumber(String number) {
        binding.numberInput.setText(number);
    }

}
