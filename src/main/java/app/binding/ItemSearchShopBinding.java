/*
 * Binds a search-result row layout whose root is a LinearLayout, exposing an icon, three text
 * views and the root itself as main. The single inflate overload passes its unattached root to
 * bind. bind checks each child in order and throws on the first one that is absent. Instances
 * exist only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchShopBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final LinearLayout main;

  public final TextView tvDetail;

  public final TextView tvPrice;

  public final TextView tvTitle;

  /**
   * tvDetail, tvPrice and tvTitle share a type, so their positions here and in bind's new call
   * must line up.
   */
  private ItemSearchShopBinding(LinearLayout rootView, ImageView ivIcon,
      LinearLayout main, TextView tvDetail, TextView tvPrice,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.main = main;
    this.tvDetail = tvDetail;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers must always give a parent argument, which may be null when attachToParent is false.
   * addView is called only when the flag is true.
   */
  public static ItemSearchShopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchShopBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // main is the root cast, done after the icon lookup. A missing icon is therefore reported
      // before a wrong root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchShopBinding((LinearLayout) rootView, ivIcon, main, tvDetail, tvPrice,
          tvTitle);
    }
    // For example, a row lacking both tv_price and tv_title reports tv_price, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
