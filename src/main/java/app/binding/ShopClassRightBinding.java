/*
 * Wraps an inflated item_shop_class_right layout, exposing a name text view and a nested list as
 * fields. inflate inflates unattached, adds to the parent only when asked and calls bind. bind
 * finds tv_name, then rv_list, and throws with the resource name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * Binding for item_shop_class_right: a class name over the list of its sub-classes.
 */
public final class ShopClassRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Only the view is bound; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvList;

  private ShopClassRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopClassRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_shop_class_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopClassRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If tv_name is found but rv_list is not, id is R.id.rv_list at the break, so the message
      // names rv_list.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      return new ShopClassRightBinding((LinearLayout) rootView, tvName, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
