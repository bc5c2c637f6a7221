/*
 * Holds typed references to the views of the component_password_input layout: a
 * NoCopyCutShareEditText for the password, an ImageView beside it and the root LinearLayout.
 * inflate builds the tree and passes its root to bind. bind finds the two children by ID and
 * throws a NullPointerException naming the first absent one, so a returned binding has no null
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;

public final class ComponentPasswordInputBinding implements ViewBinding {
  private final LinearLayout root;

  public final NoCopyCutShareEditText etPassword;

  public final ImageView ivShowPassword;

  public final LinearLayout container;

  private ComponentPasswordInputBinding(LinearLayout root, NoCopyCutShareEditText etPassword,
      ImageView ivShowPassword, LinearLayout container) {
    this.root = root;
    this.etPassword = etPassword;
    this.ivShowPassword = ivShowPassword;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ComponentPasswordInputBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  public static ComponentPasswordInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentPasswordInputBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_password;
      NoCopyCutShareEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      // container is rootView itself rather than a looked-up child, so it is the same object that
      // getRoot returns; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ComponentPasswordInputBinding((LinearLayout) rootView, etPassword, ivShowPassword,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
