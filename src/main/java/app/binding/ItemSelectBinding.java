/*
 * Binds the item_select layout to typed fields for its divider, two icons, box and two text views.
 * inflate inflates the layout and passes its root to bind. bind requires six children by id and
 * throws a NullPointerException naming the first one missing. The root must be a ConstraintLayout
 * and is stored both as rootView and as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout boxLayout;

  /**
   * The root view itself, not a looked-up child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subText;

  private ItemSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView checkIcon, @NonNull ImageView icon, @NonNull LinearLayout boxLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView labelText,
      @NonNull TextView subText) {
    this.rootView = rootView;
    this.divider = divider;
    this.checkIcon = checkIcon;
    this.icon = icon;
    this.boxLayout = boxLayout;
    this.rootContainer = rootContainer;
    this.labelText = labelText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; pass a null parent with attachToParent false to get a
   * detached view.
   */
  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a parent, when given, supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_select, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if divider is found but iv_check is not, the block is left with id equal to
    // R.id.iv_check, and that name is reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_box;
      LinearLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type fails here with ClassCastException, and no
      // break can come from this step.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new ItemSelectBinding((ConstraintLayout) rootView, divider, checkIcon, icon,
          boxLayout, rootContainer, labelText, subText);
    }
    // The numeric id becomes its full resource name, so the exception names the missing layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
