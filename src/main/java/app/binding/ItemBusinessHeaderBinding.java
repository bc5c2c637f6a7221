/*
 * Gives typed access to the item_business_header layout, a LinearLayout root holding a
 * BannerViewPager. inflate creates the tree and hands it to bind. bind needs only the menu_view
 * child, so it checks it directly instead of using a labelled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.zaltalia.app.R;

import com.zhpan.bannerview.BannerViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBusinessHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager menuBanner;

  @NonNull
  public final LinearLayout container;

  private ItemBusinessHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager menuBanner, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.menuBanner = menuBanner;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHeaderBinding bind(@NonNull View rootView) {
    // BannerViewPager is used as a raw type here, so the binding fixes no item type for it.
    BannerViewPager menuBanner = ViewBindings.findChildViewById(rootView, R.id.menu_view);
    if (menuBanner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.menu_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root itself, so it is identical to getRoot() and requires the root to be a
    // LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new ItemBusinessHeaderBinding((LinearLayout) rootView, menuBanner, container);
  }
}
