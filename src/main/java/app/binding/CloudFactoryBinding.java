/*
 * Binds the activity_cloud_factory layout, whose root is a ConstraintLayout holding a navbar and a
 * BottomNavigationView, to public final fields. The inflate overloads inflate the layout detached,
 * optionally attach it, and call bind. bind checks each id in order and either returns an instance
 * with every field set or throws, naming the first missing id. rootLayout is not looked up by id;
 * it is the root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class CloudFactoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavbar;

  /**
   * Holds the same object as rootView, filled by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * A Material component, found under nav_view like any other child.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView tvLeft;

  private CloudFactoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavbar, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout llLeft, @NonNull BottomNavigationView navView,
      @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.clNavbar = clNavbar;
    this.rootLayout = rootLayout;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearLayout8 = linearLayout8;
    this.llLeft = llLeft;
    this.navView = navView;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, then adds the root by hand when asked. A true flag needs
    // a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_cloud_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFactoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Ids are checked in this order, so a break names the earliest missing view.
      id = R.id.cl_navbar;
      ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
      if (clNavbar == null) {
        break missingId;
      }

      // The cast comes after the cl_navbar check. A layout that lacks cl_navbar and also has a
      // non-ConstraintLayout root reports the missing view, while any other wrong root fails here
      // with ClassCastException before the remaining views are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object as rootLayout.
      return new CloudFactoryBinding((ConstraintLayout) rootView, clNavbar, rootLayout, ivLeft,
          ivRight, linearLayout8, llLeft, navView, tvLeft);
    }
    // Converts the stored id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
