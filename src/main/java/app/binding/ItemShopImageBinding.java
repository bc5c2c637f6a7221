/*
 * Gives typed access to the item_shop_image layout, a LinearLayout root with an iv_image
 * ImageView. The three-argument inflate builds the tree and calls bind, which checks that single
 * child and uses the root itself as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  private ItemShopImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the detached root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.item_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopImageBinding bind(@NonNull View rootView) {
    // With one required view there is no labelled block: a null result throws at once, naming
    // iv_image.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.iv_image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.iv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    LinearLayout container = (LinearLayout) rootView;

    return new ItemShopImageBinding((LinearLayout) rootView, image, container);
  }
}
