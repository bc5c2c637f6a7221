/*
 * Binds a view whose root is a LinearLayout and that holds one required RecyclerView. There is no
 * inflate method, so callers pass an already inflated view to bind, which returns a binding or
 * throws when rv_list is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final RecyclerView listView;

  private LinearRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRecyclerBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type throws ClassCastException before the
    // missing-view check runs.
    LinearLayout ll_root = (LinearLayout) rootView;

    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.rv_list);
    if (listView == null) {
      // With only one lookup, the id constant is used directly and no labeled block is needed to
      // remember which lookup failed.
      String missingId = rootView.getResources().getResourceName(R.id.rv_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LinearRecyclerBinding((LinearLayout) rootView, ll_root, listView);
  }
}
