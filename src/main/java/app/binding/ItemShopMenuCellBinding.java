/*
 * Holds typed references to the views of the item_shop_menu_cell layout: the root LinearLayout,
 * also exposed as itemLayout, plus an icon ImageView and a name TextView. inflate builds the tree
 * and hands its root to bind, which finds the two children by ID and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemShopMenuCellBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView ivIcon;

  public final LinearLayout itemLayout;

  public final TextView tvName;

  private ItemShopMenuCellBinding(LinearLayout root, ImageView ivIcon, LinearLayout itemLayout,
      TextView tvName) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemShopMenuCellBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only through addView below, so bind receives the item root itself.
    View root = inflater.inflate(R.layout.item_shop_menu_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShopMenuCellBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // itemLayout is rootView itself, so it and getRoot() are the same view; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShopMenuCellBinding((LinearLayout) rootView, ivIcon, itemLayout, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
