/*
 * Binds the popup_keyboard_number layout, whose ConstraintLayout root holds a single
 * NumberKeyboardView. inflate(inflater) forwards with no parent and no attachment. The full
 * inflate builds the tree, and bind finds the keyboard view before creating the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.keyboard.NumberKeyboardView;

public final class NumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberKeyboardView kvNumber;

  private NumberKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberKeyboardView kvNumber) {
    this.rootView = rootView;
    this.kvNumber = kvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root view gets no layout parameters at inflation time and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_keyboard_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With a single lookup, any failure reports kv_number.
      id = R.id.kv_number;
      NumberKeyboardView kvNumber = ViewBindings.findChildViewById(rootView, id);
      if (kvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new NumberKeyboardBinding((ConstraintLayout) rootView, kvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
