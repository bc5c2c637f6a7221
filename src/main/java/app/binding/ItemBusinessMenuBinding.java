/*
 * Holds typed references to a menu item: its root LinearLayout, also exposed as container, and a
 * RecyclerView with ID rv_list that bind finds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemBusinessMenuBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearLayout container;

  public final RecyclerView rvList;

  private ItemBusinessMenuBinding(LinearLayout root, LinearLayout container, RecyclerView rvList) {
    this.root = root;
    this.container = container;
    this.rvList = rvList;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ItemBusinessMenuBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-ID NullPointerException. id is still unassigned here,
      // which is fine because no break comes before it is set.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ItemBusinessMenuBinding((LinearLayout) rootView, container, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
