/*
 * Binds a price-filter popup layout whose root is a ConstraintLayout, exposing two cards, an area
 * row, a range seek bar, a list and a title. Either inflate overload ends in bind, which looks up
 * each child in a fixed order. bind throws on the first absent id, or otherwise passes all six to
 * the private constructor. No root alias field is kept; the root is reached through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.custom.RangeSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupPriceFilterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView cvLook;

  public final CardView cvReset;

  public final LinearLayout llArea;

  /**
   * Typed as the app's own RangeSeekBar class. A different seek bar under rsb_bar fails the cast
   * in bind.
   */
  public final RangeSeekBar rsbBar;

  public final RecyclerView rvList;

  public final TextView tvTitle;

  /**
   * Reached only from bind with six non-null views. cvLook and cvReset share the CardView type, so
   * their argument order matters.
   */
  private PopupPriceFilterBinding(ConstraintLayout rootView, CardView cvLook,
      CardView cvReset, LinearLayout llArea, RangeSeekBar rsbBar,
      RecyclerView rvList, TextView tvTitle) {
    this.rootView = rootView;
    this.cvLook = cvLook;
    this.cvReset = cvReset;
    this.llArea = llArea;
    this.rsbBar = rsbBar;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root has no parent-derived layout params and stays
   * detached.
   */
  public static PopupPriceFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupPriceFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflate step never attaches. A true attachToParent requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.popup_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupPriceFilterBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks cv_look first and tv_title last. A layout missing both cards reports cv_look.
    missingId: {
      id = R.id.cv_look;
      CardView cvLook = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLook == null) {
        break missingId;
      }

      id = R.id.cv_reset;
      CardView cvReset = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvReset == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.rsb_bar;
      RangeSeekBar rsbBar = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (rsbBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every child exists. A non-ConstraintLayout root
      // then throws ClassCastException.
      return new PopupPriceFilterBinding((ConstraintLayout) rootView, cvLook, cvReset, llArea,
          rsbBar, rvList, tvTitle);
    }
    // id names the failed lookup. For example, a missing rv_list yields its full resource name
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
