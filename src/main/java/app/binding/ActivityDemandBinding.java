/*
 * Gathers the views of the activity_demand layout into typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which searches for each required child by id in a fixed order and calls the private constructor
 * only after every search succeeds. bind can also wrap a tree inflated elsewhere. The root must be
 * a ConstraintLayout, and the public parent field refers to that same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDemandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final NoCopyCutShareEditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Holds the root view itself: bind casts rootView here instead of searching for a child with
   * this id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TabLayout tabList;

  private ActivityDemandBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull EmptyView empty, @NonNull NoCopyCutShareEditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull ConstraintLayout parent, @NonNull NavBarView navView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TabLayout tabList) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.empty = empty;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.parent = parent;
    this.navView = navView;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent supply LayoutParams during
    // inflation, while attaching depends only on attachToParent; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_demand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandBinding bind(@NonNull View rootView) {
    int id;
    // Each failed search breaks to the error path below. id is set just before each search, so it
    // holds the failing id: if btn_add is found but empty is not, id is R.id.empty at the break.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_search;
      NoCopyCutShareEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // Throws ClassCastException for a root of any other type, and does so before nav_view is
      // searched.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new ActivityDemandBinding((ConstraintLayout) rootView, btnAdd, empty, etSearch,
          llSearch, parent, navView, rvList, srlLayout, tabList);
    }
    // getResourceName returns the full package:type/entry name, so the message names the first
    // required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
