/*
 * Binds a layout with a ConstraintLayout root and eight required children: four TextViews, two
 * ImageViews and two LinearLayouts. inflate builds the root and hands it to bind. bind looks the
 * children up in a fixed order, stops at the first absent one and throws with its resource name;
 * otherwise it returns a holder with final fields. There is no single-argument inflate, so a
 * parent and an attach flag are always supplied.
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

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * component_nav_bar
 * <p> 数据绑定类
 */
public final class NavBarComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object in main too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseTvSubTitle;

  @NonNull
  public final TextView baseTvTitle;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Takes rootView and main separately, although bind passes the same view for both.
   */
  private NavBarComponentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView baseTvSubTitle,
      @NonNull TextView baseTvTitle,
      @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight,
      @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout llLeft,
      @NonNull ConstraintLayout main,
      @NonNull TextView tvLeft,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.baseTvSubTitle = baseTvSubTitle;
    this.baseTvTitle = baseTvTitle;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linearLayout8 = linearLayout8;
    this.llLeft = llLeft;
    this.main = main;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if any, only supplies layout params, and
    // attaching is left to addView below, which throws if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.component_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarComponentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so when a check breaks out it names the first child that
    // was not found.
    missingId: {
      id = R.id.base_tv_sub_title;
      TextView baseTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvSubTitle == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the six children above were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new NavBarComponentBinding((ConstraintLayout) rootView, baseTvSubTitle, baseTvTitle,
          ivLeft, ivRight, linearLayout8, llLeft, main, tvLeft, tvRight);
    }
    // Example: if iv_right is absent, base_tv_sub_title, base_tv_title and iv_left were found and
    // id holds R.id.iv_right. The exception message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
