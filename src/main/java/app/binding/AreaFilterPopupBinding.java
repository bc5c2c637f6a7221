/*
 * Holds the seven child views of the popup_area_filter layout as public final fields, so callers
 * reach them directly instead of searching by id. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout detached, adds it to the parent if asked, and then
 * passes the root to bind. bind can also be called directly on a root that is already inflated. It
 * either fills every field or throws, so no field of a constructed instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NumberInputView;

public final class AreaFilterPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLook;

  @NonNull
  public final CardView cvReset;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final NumberInputView nivMax;

  @NonNull
  public final NumberInputView nivMin;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private AreaFilterPopupBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLook,
      @NonNull CardView cvReset, @NonNull LinearLayout llArea, @NonNull NumberInputView nivMax,
      @NonNull NumberInputView nivMin, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvLook = cvLook;
    this.cvReset = cvReset;
    this.llArea = llArea;
    this.nivMax = nivMax;
    this.nivMin = nivMin;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root unattached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself below, so root is the
    // layout's own root and not the parent. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.popup_area_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaFilterPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when several views are missing the message names
      // the first one in this order.
      id = R.id.cv_look;
      CardView cvLook = ViewBindings.findChildViewById(rootView, id);
      if (cvLook == null) {
        break missingId;
      }

      id = R.id.cv_reset;
      CardView cvReset = ViewBindings.findChildViewById(rootView, id);
      if (cvReset == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.niv_max;
      NumberInputView nivMax = ViewBindings.findChildViewById(rootView, id);
      if (nivMax == null) {
        break missingId;
      }

      id = R.id.niv_min;
      NumberInputView nivMin = ViewBindings.findChildViewById(rootView, id);
      if (nivMin == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout; this
      // happens only after all seven lookups have passed.
      return new AreaFilterPopupBinding((ConstraintLayout) rootView, cvLook, cvReset, llArea,
          nivMax, nivMin, rvList, tvTitle);
    }
    // Turns the numeric id into its resource name; for a missing tv_title the message ends in
    // "id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
