/*
 * Wraps a phone-number EditText that uses KeyboardHelper's keyboard instead of the system one. The
 * keyboard is shown on focus gain and hidden on focus loss, and then an optional external listener
 * is notified. initView reads the hint, IME options and autoFocus, installs the focus listener and
 * adds the layout as the only child. Validation checks the current text through getPhone and
 * AppStringUtils.isMobileNumber. resume and pause tie focus and the keyboard to the screen's
 * lifecycle, and losing window focus also drops input focus.
 */
package cn.zaltalia.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import app.binding.ComponentPhoneInputBinding;

import app.util.AppStringUtils;

import keyboard.KeyboardHelper;

public class PhoneInputView extends LinearLayout {
    private String hint;
    private String imeLabel;
    private int imeOptions;
    private ComponentPhoneInputBinding binding;
    private Context context;
    private boolean autoFocus = true;
    private View.OnFocusChangeListener focusChangedListener;

    public PhoneInputView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public PhoneInputView(Context context, AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        this.binding = ComponentPhoneInputBinding.inflate(LayoutInflater.from(context), this, false);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneInputView, 0, 0);

            hint = typedArray.getString(2);
            imeLabel = typedArray.getString(3);
            imeOptions = typedArray.getInt(0, 0);
            // autoFocus defaults to true when attributes are present, but the no-attributes branch
            // sets it to false, so a view built in code does not request focus by itself.
            autoFocus = typedArray.getBoolean(1, true);

            typedArray.recycle();
        } else {
            hint = "";
            imeLabel = "";
            imeOptions = 0;
            autoFocus = false;
        }
        binding.etPhone.setShowSoftInputOnFocus(false);
        binding.etPhone.setHint(hint);
        // Apply IME options
        if (imeOptions != 0) {
            // IME options are applied only when imeOptions is nonzero. The action label also needs
            // a non-null, non-empty string.
            binding.etPhone.setImeOptions(imeOptions);
            if (imeLabel != null && !imeLabel.isEmpty()) {
                binding.etPhone.setImeActionLabel(imeLabel, imeOptions);
            }
        }
        Log.d("focus", String.valueOf(autoFocus));
        // The delayed request arrives after the focus listener below is attached, so the keyboard
        // appears through that listener.
        if (autoFocus)
            requestFocusDelayed();

        binding.etPhone.setOnFocusChangeListener(
                new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            KeyboardHelper.getInstance().showKeyboard(context, binding.getRoot(), binding.etPhone, 0);
                        } else {
                            KeyboardHelper.getInstance().hideKeyboard();
                        }
                        // The external listener is notified after the keyboard has been shown or
                        // hidden, and it may be null.
                        if (focusChangedListener != null)
                            focusChangedListener.onFocusChange(v, hasFocus);
                    }
        });
        addView(binding.getRoot(), LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
    }


    private void requestInputFocus() {
        binding.etPhone.requestFocus();
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        binding.etPhone.addTextChangedListener(textWatcher);
    }

    public void clearInputFocus() {
        binding.etPhone.clearFocus();
    }

    public void requestFocusDelayed() {
        binding.etPhone.postDelayed(this::requestInputFocus, 300);
    }

    public EditText getEditText() {
        return binding.etPhone;
    }

    public String getPhone() {
        return binding.etPhone.getText().toString();
    }

    public boolean isPhoneValid() {
        // Checks the text as it stands at call time; no result is cached.
        return AppStringUtils.isMobileNumber(getPhone());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Clearing focus here makes the focus listener hide the keyboard when the window goes to
        // the background.
        if (!hasWindowFocus) {
            clearInputFocus();
        }
    }

    public void setFocusChangedListener(OnFocusChangeListener listener) {
        this.focusChangedListener = listener;
    }

    public void setHint(String data) {
        binding.etPhone.setHint(data);
    }

    public void setPhone(String phone) {
        binding.etPhone.setText(phone);
    }

    public void hideKeyboard() {
        // Clearing focus hides the keyboard through the focus listener only if the input had
        // focus. The direct hideKeyboard call covers the case where it did not.
        clearInputFocus();
        KeyboardHelper.getInstance().hideKeyboard();
    }

    /**
     * The screen is back in front: the input takes focus again, which brings up the keyboard.
     */
    public void resume() {
        // Uses the same 300 ms delayed request as autoFocus, so the keyboard comes up through the
        // focus listener.
        requestFocusDelayed();
    }

    /**
     * The screen leaves the front: the keyboard popup goes with it.
     */
    public void pause() {
        hideKeyboard();
    }

}
