/*
 * On-screen numeric keyboard that writes straight into one attached EditText. The layout can pick
 * the keyboard type, which later calls to setType can change. Each key press vibrates the device.
 * onKey then replaces any selection before it inserts or deletes a character. The view acts as its
 * own action listener, and most swipe and text callbacks do nothing.
 */
package cn.zaltalia.app.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.zaltalia.app.R;

public class NumberKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    private EditText editText;
    /**
     * 0 selects the plain number layout and 1 the layout with a dot.
     */
    private int keyboardType;
    private Context context;
    /**
     * Set only by setType. A type other than 0 or 1 keeps the previous value, which is null on
     * first use.
     */
    private Keyboard keyboard;
    private Vibrator vibrator;

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs,0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs,defStyleAttr);
    }

   /**
    * Reads the keyboard type as the first attribute of the NumberKeyboardView styleable,
    * defaulting to 0. It then builds the keyboard and registers this view as the listener. The
    * system vibrator is fetched only outside the layout editor.
    */
   private void initView(Context context, AttributeSet attrs, int defStyle){
        this.context=context;
        if(attrs!=null){
            TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.NumberKeyboardView,0,0);
            keyboardType=array.getInt(0,0);
            array.recycle();
        }
        setType(keyboardType);
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
        if(!isInEditMode()){
            vibrator=(Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    /**
     * Reports the height of the current Keyboard object built by setType, not of this view.
     */
    public float getKeyboardHeight(){
        return keyboard.getHeight();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Keys are ignored unless an EditText is attached and has focus.
        if(editText!=null&&editText.hasFocus()) {
            Editable editable = editText.getText();
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // Any selection is removed first, so a key replaces it. Example: on "1234" with
            // selection 1..3, pressing 5 deletes "23" and then inserts at 1, giving "154".
            if (end > start) {
                editable.delete(start, end);
            }
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // With no selection, removes the character before start; at position 0 or on
                // empty text it does nothing.
                if (!TextUtils.isEmpty(editable) && start > 0 && end <= start) {
                    editable.delete(start - 1, start);
                }
            } else {
                // The key's primary code is cast to a char, so each key code in the XML must be
                // the code point of the character to insert.
                editable.insert(start, Character.toString((char) primaryCode));
            }
        }
    }

    @Override
    public void onPress(int primaryCode){
        // A 20 ms buzz on every key press.
        vibrator.vibrate(20);
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Sets the target field; onKey reads it on each key press.
     */
    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Builds a new Keyboard from the matching XML layout and shows it.
     */
    public void setType(int type){
        this.keyboardType=type;
        switch (type){
            case 0:
                keyboard = new Keyboard(getContext(), R.xml.keyboard_number);
                break;
            case 1:
                keyboard = new Keyboard(getContext(),R.xml.keyboard_number_dot);
                break;
        }
        setKeyboard(keyboard);
    }
}
