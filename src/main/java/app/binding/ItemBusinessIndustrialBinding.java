/*
 * Holds typed references to the views of an item whose root is a LinearLayout containing an
 * ImageView with ID iv_banner.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemBusinessIndustrialBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView ivBanner;

  private ItemBusinessIndustrialBinding(LinearLayout root, ImageView ivBanner) {
    this.root = root;
    this.ivBanner = ivBanner;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * No inflate method exists here, so the caller supplies an already inflated view. bind throws a
   * NullPointerException naming iv_banner if that view is absent, and ClassCastException if the
   * root is not a LinearLayout.
   */
  public static ItemBusinessIndustrialBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      return new ItemBusinessIndustrialBinding((LinearLayout) rootView, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
