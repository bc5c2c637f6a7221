/*
 * Binds the required child views of an inflated search-and-list screen layout whose root is a
 * ConstraintLayout to final fields. Callers either inflate through one of the two inflate
 * overloads or pass an existing root to bind. bind checks each id in a fixed order and throws on
 * the first one that is absent. Instances are created only by bind after every lookup has
 * succeeded. The main field and getRoot() refer to the same root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUnusedClassBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EmptyView empty;

  public final NoCopyCutShareEditText etSearch;

  public final ImageView ivBack;

  public final LinearLayout llSearch;

  public final LinearLayout llTopLayout;

  public final ConstraintLayout main;

  public final RecyclerView rvList;

  public final RecyclerView rvTypeList;

  /**
   * Positional parameters. rvList and rvTypeList share a type, so swapping them in bind's new call
   * would still compile but would bind the wrong lists.
   */
  private ActivityUnusedClassBinding(ConstraintLayout rootView, EmptyView empty,
      NoCopyCutShareEditText etSearch, ImageView ivBack,
      LinearLayout llSearch, LinearLayout llTopLayout,
      ConstraintLayout main, RecyclerView rvList,
      RecyclerView rvTypeList) {
    this.rootView = rootView;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.llTopLayout = llTopLayout;
    this.main = main;
    this.rvList = rvList;
    this.rvTypeList = rvTypeList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attaching, which leaves the root without
   * parent-derived layout params.
   */
  public static ActivityUnusedClassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUnusedClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, parent is dereferenced by
    // addView, so it must not be null in that case.
    View root = inflater.inflate(R.layout.activity_unused_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order determines which id is reported when several are missing. Here empty is
   * checked first, so a layout lacking every child reports empty.
   */
  public static ActivityUnusedClassBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty;
      EmptyView empty = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The cast expects the app's own edit-text subclass. A plain EditText under the same id
      // throws ClassCastException instead of the missing-view error.
      NoCopyCutShareEditText etSearch = (NoCopyCutShareEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      // main is the root view cast to ConstraintLayout, not a child lookup, so it can never
      // trigger the missing-id branch.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTypeList == null) {
        break missingId;
      }

      return new ActivityUnusedClassBinding((ConstraintLayout) rootView, empty, etSearch, ivBack, llSearch,
          llTopLayout, main, rvList, rvTypeList);
    }
    // Reached only through a break, so id names the view that failed. For example, a missing
    // ll_search yields its full resource name after the prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
