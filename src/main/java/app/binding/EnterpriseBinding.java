/*
 * Wraps an included layout whose root is a LinearLayout and exposes its tv_enterprise text view.
 * There is no inflate method, so instances come only from bind over an existing view, as
 * CircleDetailActivityBinding does for its in_enterprise include.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * 企业信息布局
 */
public final class EnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the passed root once and stores it in both fields.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvEnterprise;

  private EnterpriseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot,
      @NonNull TextView tvEnterprise) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.tvEnterprise = tvEnterprise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterpriseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before tv_enterprise is
      // looked up.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      return new EnterpriseBinding((LinearLayout) rootView, layoutRoot, tvEnterprise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
