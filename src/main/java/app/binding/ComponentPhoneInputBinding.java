/*
 * Inflates or wraps the component_phone_input layout, finds its one required child, et_phone, and
 * exposes the LinearLayout root under two names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;

public final class ComponentPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoCopyCutShareEditText etPhone;

  /**
   * The same object as rootView, cast again in bind. It gives public access to the root under a
   * name of its own.
   */
  @NonNull
  public final LinearLayout container;

  private ComponentPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull NoCopyCutShareEditText etPhone, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root. A requested attach is done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.component_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPhoneInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_phone;
      NoCopyCutShareEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so this step cannot break to the throw. A root
      // that is not a LinearLayout fails with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ComponentPhoneInputBinding((LinearLayout) rootView, etPhone, container);
    }
    // The only id that can reach this throw is et_phone's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
