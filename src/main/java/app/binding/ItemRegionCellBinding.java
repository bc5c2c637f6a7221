/*
 * Binds a single item_region_cell row: a select ImageView, a label TextView and a divider-like
 * View with id v_line, plus the root exposed as parent. The only inflate takes a container and
 * attach flag. It passes the root to bind, which resolves the three children, casts the root to
 * ConstraintLayout and builds the binding. A missing child ends in a NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemRegionCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Alias of the root: bind casts rootView into this field rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vLine;

  private ItemRegionCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ConstraintLayout parent, @NonNull TextView tvLabel, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.parent = parent;
    this.tvLabel = tvLabel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Runs after iv_select is found, so a wrong root type surfaces as ClassCastException before
      // tv_label and v_line are searched.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Plain View type, so any view class with id v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemRegionCellBinding((ConstraintLayout) rootView, ivSelect, parent, tvLabel,
          vLine);
    }
    // id holds whichever of iv_select, tv_label or v_line was searched last, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
