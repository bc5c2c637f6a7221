/*
 * Binds the popup_address_popup layout, a LinearLayout root with two RecyclerViews. Either inflate
 * overload produces the root and passes it to bind. bind requires rv_list1 and then rv_list2, and
 * constructs the binding only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class PopupAddressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList1;

  public final RecyclerView rvList2;

  private PopupAddressBinding(LinearLayout rootView, RecyclerView rvList1,
      RecyclerView rvList2) {
    this.rootView = rootView;
    this.rvList1 = rvList1;
    this.rvList2 = rvList2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the caller must place getRoot into a
   * container or popup itself.
   */
  public static PopupAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupAddressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_address_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list1;
      RecyclerView rvList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvList1 == null) {
        break missingId;
      }

      // Checked after rv_list1, so when both ids are absent the error names only rv_list1.
      id = R.id.rv_list2;
      RecyclerView rvList2 = ViewBindings.findChildViewById(rootView, id);
      if (rvList2 == null) {
        break missingId;
      }

      // Constructed only on this path, so both list fields are non-null in any instance.
      return new PopupAddressBinding((LinearLayout) rootView, rvList1, rvList2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
