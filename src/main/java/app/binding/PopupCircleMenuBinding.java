/*
 * Binds a popup menu layout whose LinearLayout root holds three ImageViews, three LinearLayouts, a
 * TextView and two plain Views. The inflate overloads create the tree and pass it to bind. bind
 * looks up nine ids in a fixed order, takes the root itself as llRoot and builds the holder only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first absent
 * id.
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

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCircleMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llHeart;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout llReport;

  /**
   * The same object as the private rootView; it is not a separate lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvHeart;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the field, and callers
   * get no type-specific methods from it.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * The constructor is private, so instances exist only after bind has found every argument.
   */
  private PopupCircleMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeart,
      @NonNull ImageView ivReduce, @NonNull ImageView ivReport, @NonNull LinearLayout llHeart,
      @NonNull LinearLayout llReduce, @NonNull LinearLayout llReport, @NonNull LinearLayout llRoot,
      @NonNull TextView tvHeart, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.ivReduce = ivReduce;
    this.ivReport = ivReport;
    this.llHeart = llHeart;
    this.llReduce = llReduce;
    this.llReport = llReport;
    this.llRoot = llRoot;
    this.tvHeart = tvHeart;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCircleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and the tree is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCircleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; with attachToParent true it must be non-null, or
    // addView below throws.
    View root = inflater.inflate(R.layout.popup_circle_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCircleMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is iv_*, then ll_*, then tv_heart and the two line views. The earliest missing one
    // in that order is what the message reports.
    missingId: {
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      // Each container is looked up on its own; the binding records no parent-child link between
      // ll_heart and iv_heart, so each is checked separately.
      id = R.id.ll_heart;
      LinearLayout llHeart = ViewBindings.findChildViewById(rootView, id);
      if (llHeart == null) {
        break missingId;
      }

      id = R.id.ll_reduce;
      LinearLayout llReduce = ViewBindings.findChildViewById(rootView, id);
      if (llReduce == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // This step does no search. A root that is not a LinearLayout throws ClassCastException
      // here, after the first six lookups have succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.v_line1;
      // Typed as View, so only the presence of v_line1 is checked, not its class.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new PopupCircleMenuBinding((LinearLayout) rootView, ivHeart, ivReduce, ivReport,
          llHeart, llReduce, llReport, llRoot, tvHeart, vLine1, vLine2);
    }
    // For example, if v_line2 is the only missing id, the eight earlier lookups succeed, id holds
    // R.id.v_line2, and the message names v_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
