/*
 * Binds the service filter screen: a NavBarView, an EmptyView, a RecyclerView, a filter
 * LinearLayout, and four sets of LinearLayout, ImageView and TextView sharing the suffixes jg, lx,
 * mj and qy, all under a ConstraintLayout root. inflate creates the view tree and passes its root
 * to bind. bind finds sixteen children by id, takes main from the root, and either builds the
 * binding or throws naming the first missing id. The private constructor only stores the
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

public final class ServiceFilterBinding implements ViewBinding {
  /**
   * This field is returned by getRoot. The public main field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final ImageView ivJg;

  @NonNull
  public final ImageView ivLx;

  @NonNull
  public final ImageView ivMj;

  @NonNull
  public final ImageView ivQy;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llJg;

  @NonNull
  public final LinearLayout llLx;

  @NonNull
  public final LinearLayout llMj;

  @NonNull
  public final LinearLayout llQy;

  /**
   * This is the same object as rootView, because bind sets it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvJg;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvMj;

  @NonNull
  public final TextView tvQy;

  private ServiceFilterBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull ImageView ivJg, @NonNull ImageView ivLx, @NonNull ImageView ivMj,
      @NonNull ImageView ivQy, @NonNull LinearLayout llFilter, @NonNull LinearLayout llJg,
      @NonNull LinearLayout llLx, @NonNull LinearLayout llMj, @NonNull LinearLayout llQy,
      @NonNull ConstraintLayout main, @NonNull NavBarView navBar, @NonNull RecyclerView rvList,
      @NonNull TextView tvJg, @NonNull TextView tvLx, @NonNull TextView tvMj,
      @NonNull TextView tvQy) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivJg = ivJg;
    this.ivLx = ivLx;
    this.ivMj = ivMj;
    this.ivQy = ivQy;
    this.llFilter = llFilter;
    this.llJg = llJg;
    this.llLx = llLx;
    this.llMj = llMj;
    this.llQy = llQy;
    this.main = main;
    this.navBar = navBar;
    this.rvList = rvList;
    this.tvJg = tvJg;
    this.tvLx = tvLx;
    this.tvMj = tvMj;
    this.tvQy = tvQy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and asks for no attaching, so the root gets no parent layout
   * params at inflation.
   */
  @NonNull
  public static ServiceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout params. Not attaching makes
   * the inflater return the screen root itself for bind. When attachToParent is true, addView is
   * called on parent, which must then be non-null.
   */
  @NonNull
  public static ServiceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are resolved in the listed order, and the first null breaks out with id on that
   * view. If ll_mj is missing, for example, empty through ll_lx are found, ll_mj triggers the
   * break, and ll_qy onward are never searched.
   */
  @NonNull
  public static ServiceFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      // If the view with this id exists but is not an EmptyView, the assignment throws
      // ClassCastException rather than the missing-view error.
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_jg;
      ImageView ivJg = ViewBindings.findChildViewById(rootView, id);
      if (ivJg == null) {
        break missingId;
      }

      id = R.id.iv_lx;
      ImageView ivLx = ViewBindings.findChildViewById(rootView, id);
      if (ivLx == null) {
        break missingId;
      }

      id = R.id.iv_mj;
      ImageView ivMj = ViewBindings.findChildViewById(rootView, id);
      if (ivMj == null) {
        break missingId;
      }

      id = R.id.iv_qy;
      ImageView ivQy = ViewBindings.findChildViewById(rootView, id);
      if (ivQy == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_jg;
      LinearLayout llJg = ViewBindings.findChildViewById(rootView, id);
      if (llJg == null) {
        break missingId;
      }

      id = R.id.ll_lx;
      LinearLayout llLx = ViewBindings.findChildViewById(rootView, id);
      if (llLx == null) {
        break missingId;
      }

      id = R.id.ll_mj;
      LinearLayout llMj = ViewBindings.findChildViewById(rootView, id);
      if (llMj == null) {
        break missingId;
      }

      id = R.id.ll_qy;
      LinearLayout llQy = ViewBindings.findChildViewById(rootView, id);
      if (llQy == null) {
        break missingId;
      }

      // main comes from casting the root, not from a child lookup. A root of another type fails
      // here with ClassCastException after ten lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_jg;
      TextView tvJg = ViewBindings.findChildViewById(rootView, id);
      if (tvJg == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = ViewBindings.findChildViewById(rootView, id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = ViewBindings.findChildViewById(rootView, id);
      if (tvMj == null) {
        break missingId;
      }

      id = R.id.tv_qy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      return new ServiceFilterBinding((ConstraintLayout) rootView, empty, ivJg, ivLx, ivMj, ivQy,
          llFilter, llJg, llLx, llMj, llQy, main, navBar, rvList, tvJg, tvLx, tvMj, tvQy);
    }
    // The id left by the failed check is turned into its resource name and added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
