/*
 * Binds the fragment_mine_footprint layout, whose ConstraintLayout root holds an EmptyView and a
 * RecyclerView. inflate creates the tree, and bind finds both children before building the
 * binding. Only the three-argument inflate exists here, so callers always decide the parent and
 * whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;

public final class FootprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final RecyclerView rvFootprint;

  private FootprintBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull RecyclerView rvFootprint) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvFootprint = rvFootprint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The root is attached next only when asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootprintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run for empty first, then rv_footprint. If both are missing, the message names
    // empty, because the block exits at the first null.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv_footprint;
      RecyclerView rvFootprint = ViewBindings.findChildViewById(rootView, id);
      if (rvFootprint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new FootprintBinding((ConstraintLayout) rootView, empty, rvFootprint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
