/*
 * Wraps a password EditText with a show/hide eye toggle, configured from XML attributes in the
 * two-argument constructor. The other constructors delegate to it, and the three-argument one
 * passes on only context and attrs. The field starts masked by a dot transformation, the toggle
 * swaps between that same instance and a plain one, and passwordVisible records which one is
 * active. Each focus gain goes through focusInput, which requests focus and shows the keyboard
 * through AppUtils.
 */
package cn.zaltalia.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import app.binding.ComponentPasswordInputBinding;

import app.util.AppUtils;

public class PasswordInputView extends LinearLayout {
    private boolean passwordVisible = false;
    private boolean autoFocus = false;
    private String hint;
    private String imeLabel;
    private int imeOptions;
    private boolean showToggle;
    private ComponentPasswordInputBinding binding;
    private Context context;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        binding = ComponentPasswordInputBinding.inflate(LayoutInflater.from(context));

        // With no attrs, the fields keep their Java defaults: showToggle is false, so the toggle
        // is hidden; hint is null; imeOptions is 0, so no IME options are applied; autoFocus is
        // false.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, 0, 0);

            // Values are read by position in the PasswordInputView styleable array. showToggle
            // defaults to true only when attributes are present.
            showToggle = typedArray.getBoolean(4, true);
            hint = typedArray.getString(2);
            imeLabel = typedArray.getString(3);
            imeOptions = typedArray.getInt(0, 0);
            autoFocus = typedArray.getBoolean(1, false);

            typedArray.recycle();
        }

        // set the hint
        binding.etPassword.setHint(hint);

        // Apply IME options
        if (imeOptions != 0) {
            binding.etPassword.setImeOptions(imeOptions);
            // The action label is set only together with nonzero imeOptions, because it is paired
            // with that action id.
            if (imeLabel != null && !imeLabel.isEmpty()) {
                binding.etPassword.setImeActionLabel(imeLabel, imeOptions);
            }
        }

        // Setup password visibility toggle
        DotTransformationMethod passwordTransformation = new DotTransformationMethod();
        // The same instance is kept for the toggle, so hiding the password again restores exactly
        // this masking.
        binding.etPassword.setTransformationMethod(passwordTransformation);
        binding.ivShowPassword.setVisibility(showToggle ? VISIBLE : GONE);
        binding.ivShowPassword.setOnClickListener(v -> togglePasswordVisibility(passwordTransformation, v));

        // autoFocus runs before the focus listener is attached, so focusInput shows the keyboard
        // itself here rather than through onFocusChanged.
        if (autoFocus)
            focusInput();

        binding.etPassword.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v ,hasFocus));

        addView(binding.getRoot(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    // Custom TransformationMethod to show dots instead of characters
    private class DotTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new DotCharSequence(source);
        }

        /**
         * Reports the wrapped text's length but returns the black circle U+25CF for every index.
         * Cursor and selection positions therefore line up with the real text.
         */
        private class DotCharSequence implements CharSequence {
            private CharSequence text;

            public DotCharSequence(CharSequence text) {
                this.text = text;
            }

            @Override
            public int length() {
                return text.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return text.subSequence(start, end);
            }

            @Override
            public char charAt(int index) {
                return '\u25CF';
            }
        }
    }

    private void togglePasswordVisibility(DotTransformationMethod passwordTransformation, View v) {
        // passwordVisible decides the direction of the switch and is flipped together with the
        // transformation, so the icon and the masking stay in step.
        if (passwordVisible) {
            // Hide the password
            binding.ivShowPassword.setImageResource(R.drawable.ic_eye_close_32dp); // Change to show the closed eye
            binding.etPassword.setTransformationMethod(passwordTransformation); // Hide password
            passwordVisible = false;
        } else {
            // Show the password
            binding.ivShowPassword.setImageResource(R.drawable.ic_eye_open_32dp); // Change to show the open eye
            binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); // Show password
            passwordVisible = true;
        }
        // Move the cursor to the end of the text
        binding.etPassword.setSelection(binding.etPassword.getText().length());
    }

    private void onFocusChanged(View view, boolean hasFocus) {
        // Each focus gain also shows the keyboard. requestFocus on a view that already has focus
        // does not fire another focus change, so this does not loop.
        if (hasFocus)
            focusInput();
    }

    public void focusInput() {
        binding.etPassword.requestFocus();
        AppUtils.showKeyboard(context, binding.etPassword);
    }


    public String getPassword(){
        return binding.etPassword.getText().toString();
    }

    public void setPassword(String value) {
        binding.etPassword.setText(value);
    }

    public PasswordInputView(Context context, AttributeSet attrs,  int defStyleAttr) {
        this(context, attrs);
    }

}
