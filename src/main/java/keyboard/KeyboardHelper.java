/*
 * Keeps one app-wide helper whose popup is rebuilt whenever showKeyboard is called from a
 * different context. The popup is tied to that call's anchor view and is released when the anchor
 * leaves its window. hideKeyboard only dismisses the popup and unhooks the field, so the same
 * popup can be shown again.
 */
package keyboard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.binding.NumberKeyboardBinding;

/**
 * Shows the app's number keyboard (popup_keyboard_number) at the bottom of the window in place of
 * the system keyboard, typing into one EditText at a time. One popup is kept per context.
 */
public class KeyboardHelper {
    private static KeyboardHelper instance;

    private PopupWindow popup;
    private NumberKeyboardBinding binding;
    private Context popupContext;

    public static synchronized KeyboardHelper getInstance() {
        if (instance == null) {
            instance = new KeyboardHelper();
        }
        return instance;
    }

    /**
     * type 0 is digits only, 1 adds a dot (NumberKeyboardView.setType).
     */
    public void showKeyboard(Context context, View anchor, EditText editText, int type) {
        if (popup == null || popupContext != context) {
            // Dismisses the previous context's popup before its references are replaced.
            hideKeyboard();
            popupContext = context;
            binding = NumberKeyboardBinding.inflate(LayoutInflater.from(context));
            popup = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setOutsideTouchable(false);
            // Captured so that a detach of this anchor releases only the popup it created, not a
            // later one built for another context.
            final PopupWindow created = popup;
            anchor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (popup == created) {
                        release();
                    }
                }
            });
        }
        binding.kvNumber.setType(type);
        binding.kvNumber.setEditText(editText);
        // A popup that is already showing is only retargeted. Showing needs the anchor's window
        // token, so an unattached anchor shows nothing.
        if (!popup.isShowing() && anchor.getWindowToken() != null) {
            popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hideKeyboard() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (binding != null) {
            binding.kvNumber.setEditText(null);
        }
    }

    private void release() {
        hideKeyboard();
        // Dropping these references leaves the static instance holding none of the old context's
        // views, and the next showKeyboard builds everything afresh.
        popup = null;
        binding = null;
        popupContext = null;
    }
}
