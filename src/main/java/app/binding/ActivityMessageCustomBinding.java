/*
 * Wraps the inflated activity_message_custom root in a binding object; both inflate overloads end
 * in bind, which only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zaltalia.app.R;

/**
 * Binding for activity_message_custom. The activity puts its chat fragment into chat_container;
 * no child is bound.
 */
public final class ActivityMessageCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMessageCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_message_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCustomBinding bind(@NonNull View rootView) {
    // The annotation does not stop Java callers from passing null, hence the explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityMessageCustomBinding((LinearLayout) rootView);
  }
}
