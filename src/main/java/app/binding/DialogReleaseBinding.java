/*
 * Binds a dialog layout whose root is a ConstraintLayout holding four required LinearLayout
 * children. inflate creates the views and hands the root to bind. bind resolves each child in
 * order and either builds the binding or throws, naming the first absent id. No root alias field
 * exists; the root is reachable only through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogReleaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout llCancel;

  public final LinearLayout llDynamic;

  public final LinearLayout llIdle;

  public final LinearLayout llRecruit;

  /**
   * Only bind calls this, after every child has been found, so all four fields are non-null.
   */
  private DialogReleaseBinding(ConstraintLayout rootView,
      LinearLayout llCancel, LinearLayout llDynamic,
      LinearLayout llIdle, LinearLayout llRecruit) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llDynamic = llDynamic;
    this.llIdle = llIdle;
    this.llRecruit = llRecruit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogReleaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReleaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReleaseBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Check order is cancel, dynamic, idle, recruit. If both ll_idle and ll_recruit are missing,
    // only ll_idle is reported.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_dynamic;
      LinearLayout llDynamic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_idle;
      LinearLayout llIdle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llIdle == null) {
        break missingId;
      }

      id = R.id.ll_recruit;
      LinearLayout llRecruit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRecruit == null) {
        break missingId;
      }

      // The root is cast here, so a non-ConstraintLayout root throws ClassCastException only once
      // all four children exist.
      return new DialogReleaseBinding((ConstraintLayout) rootView, llCancel, llDynamic, llIdle,
          llRecruit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
