/*
 * Binds the nineteen child views of the activity_classify_list layout, including a TabLayout, a
 * SmartRefreshLayout and the app's EmptyView, to public final fields. Both inflate overloads end
 * in bind, which looks up each id in a fixed order. It returns a populated instance only when
 * every view is found; otherwise it throws, naming the first missing id. Two fields carry names
 * that differ from their ids, so searching the layout by field name will not find them.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ClassifyListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout; bind fills it by casting the given root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavbar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from the id empty, not from an id matching the field name.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSort2Bottom;

  @NonNull
  public final ImageView ivSort2Top;

  /**
   * Filled from the id linearLayout16, so that id is what appears in the message when the view is
   * absent.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort2;

  /**
   * Filled from rl_list; if that id sits on a view that is not a SmartRefreshLayout, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout rlList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSort0;

  @NonNull
  public final TextView tvSort1;

  @NonNull
  public final TextView tvSort2;

  @NonNull
  public final TextView tvSort3;

  /**
   * Arguments are matched only by position, and several share a type. Reordering the five TextView
   * sort fields here or in bind's call would still compile but would swap which view each field
   * holds.
   */
  private ClassifyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavbar, @NonNull ConstraintLayout constraintLayout,
      @NonNull EmptyView emptyView, @NonNull ImageView ivLeft, @NonNull ImageView ivSort2Bottom,
      @NonNull ImageView ivSort2Top, @NonNull LinearLayout llHeader, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSort2,
      @NonNull SmartRefreshLayout rlList, @NonNull RecyclerView rvList, @NonNull TabLayout tabView,
      @NonNull TextView tvLeft, @NonNull TextView tvSearch, @NonNull TextView tvSort0,
      @NonNull TextView tvSort1, @NonNull TextView tvSort2, @NonNull TextView tvSort3) {
    this.rootView = rootView;
    this.clNavbar = clNavbar;
    this.constraintLayout = constraintLayout;
    this.emptyView = emptyView;
    this.ivLeft = ivLeft;
    this.ivSort2Bottom = ivSort2Bottom;
    this.ivSort2Top = ivSort2Top;
    this.llHeader = llHeader;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.llSort2 = llSort2;
    this.rlList = rlList;
    this.rvList = rvList;
    this.tabView = tabView;
    this.tvLeft = tvLeft;
    this.tvSearch = tvSearch;
    this.tvSort0 = tvSort0;
    this.tvSort1 = tvSort1;
    this.tvSort2 = tvSort2;
    this.tvSort3 = tvSort3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields an unattached root without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the root by hand, so the root handed to
    // bind is the layout's own root. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_classify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassifyListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves in id exactly the view that was
      // not found. When several views are absent, the earliest one in this sequence is the one
      // reported.
      id = R.id.cl_navbar;
      ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
      if (clNavbar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The id is empty while the field is emptyView; when this view is missing, the message names
      // empty.
      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_sort2_bottom;
      ImageView ivSort2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (ivSort2Bottom == null) {
        break missingId;
      }

      id = R.id.iv_sort2_top;
      ImageView ivSort2Top = ViewBindings.findChildViewById(rootView, id);
      if (ivSort2Top == null) {
        break missingId;
      }

      // A missing header therefore produces a message ending in "id/linearLayout16", not one that
      // mentions llHeader.
      id = R.id.linearLayout16;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort2;
      LinearLayout llSort2 = ViewBindings.findChildViewById(rootView, id);
      if (llSort2 == null) {
        break missingId;
      }

      id = R.id.rl_list;
      // Assigning the generic lookup result to a SmartRefreshLayout inserts a cast. A view of
      // another class under rl_list throws ClassCastException here instead of being treated as
      // missing.
      SmartRefreshLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sort0;
      TextView tvSort0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort0 == null) {
        break missingId;
      }

      id = R.id.tv_sort1;
      TextView tvSort1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort1 == null) {
        break missingId;
      }

      id = R.id.tv_sort2;
      TextView tvSort2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort2 == null) {
        break missingId;
      }

      id = R.id.tv_sort3;
      TextView tvSort3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSort3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this check comes only
      // after all nineteen lookups have succeeded.
      return new ClassifyListBinding((ConstraintLayout) rootView, clNavbar, constraintLayout,
          emptyView, ivLeft, ivSort2Bottom, ivSort2Top, llHeader, llLeft, llSearch, llSort2, rlList,
          rvList, tabView, tvLeft, tvSearch, tvSort0, tvSort1, tvSort2, tvSort3);
    }
    // getResourceName maps the int id back to its package:type/entry name, which is appended to a
    // fixed prefix in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
