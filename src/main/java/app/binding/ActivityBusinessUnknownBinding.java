/*
 * Holds typed references to the views of the activity_business_unknown layout. inflate builds the
 * view tree from that layout and passes its root to bind, which finds each required child by ID in
 * a fixed order and keeps it in a final field; getRoot returns the root cast to ConstraintLayout.
 * If any lookup finds nothing, bind throws a NullPointerException naming the missing resource, so
 * every binding it returns holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

public final class ActivityBusinessUnknownBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imageView;

  public final NavBarView navView;

  private ActivityBusinessUnknownBinding(ConstraintLayout root, ImageView imageView,
      NavBarView navView) {
    this.root = root;
    this.imageView = imageView;
    this.navView = navView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityBusinessUnknownBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBusinessUnknownBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBusinessUnknownBinding bind(View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break out of this labeled block leaves the
    // missing view's ID for the error message below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityBusinessUnknownBinding((ConstraintLayout) rootView, imageView, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
