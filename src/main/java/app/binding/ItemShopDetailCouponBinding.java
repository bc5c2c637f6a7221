/*
 * Gives typed access to the item_shop_detail_coupon layout, a LinearLayout root holding a tv_name
 * TextView. Both inflate overloads build the tree and hand it to bind, which needs only that one
 * child, so it checks it directly without a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemShopDetailCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  private ItemShopDetailCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopDetailCouponBinding bind(@NonNull View rootView) {
    // container is the root cast to LinearLayout and is taken before the tv_name check. A root of
    // another type therefore throws ClassCastException before any missing-id error.
    LinearLayout container = (LinearLayout) rootView;

    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (nameText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and container are passed the same object.
    return new ItemShopDetailCouponBinding((LinearLayout) rootView, container, nameText);
  }
}
