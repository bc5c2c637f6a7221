/*
 * Collects the twenty public views of the activity_service layout into final fields. The layout
 * has a CoordinatorLayout root with an app bar, collapsing toolbar, edit text, image and linear
 * layout rows, tab list, recycler list, empty view and two NavBarView bars. The inflate overloads
 * build the view tree and pass its root to bind. bind resolves nineteen ids one by one in a fixed
 * order and constructs the binding only if every one is found. The root is stored twice: once
 * privately for getRoot and once as the public coordinatorLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ServiceBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Resolved from id appbar, and collapsingToolbar from collapsing_toolbar_layout, so field names
   * and ids do not match one to one.
   */
  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than by
   * lookup.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final EmptyView empty;

  public final NoCopyCutShareEditText etSearch;

  public final ImageView ivCfcs;

  public final ImageView ivCfzl;

  public final ImageView ivYqzz;

  public final ImageView ivZck;

  public final LinearLayout llCfcs;

  public final LinearLayout llCfzl;

  public final LinearLayout llLocation;

  public final LinearLayout llSearch;

  public final LinearLayout llYqzz;

  public final LinearLayout llZck;

  public final NavBarView navBar;

  public final NavBarView navBar2;

  public final RecyclerView rvList;

  public final TabLayout tabList;

  public final TextView tvAddress;

  /**
   * Takes twenty-one views in field order; bind passes the root in both the first and the
   * coordinatorLayout positions.
   */
  private ServiceBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, EmptyView empty,
      NoCopyCutShareEditText etSearch, ImageView ivCfcs,
      ImageView ivCfzl, ImageView ivYqzz, ImageView ivZck,
      LinearLayout llCfcs, LinearLayout llCfzl, LinearLayout llLocation,
      LinearLayout llSearch, LinearLayout llYqzz, LinearLayout llZck,
      NavBarView navBar, NavBarView navBar2, RecyclerView rvList,
      TabLayout tabList, TextView tvAddress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.etSearch = etSearch;
    this.ivCfcs = ivCfcs;
    this.ivCfzl = ivCfzl;
    this.ivYqzz = ivYqzz;
    this.ivZck = ivZck;
    this.llCfcs = llCfcs;
    this.llCfzl = llCfzl;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.llYqzz = llYqzz;
    this.llZck = llZck;
    this.navBar = navBar;
    this.navBar2 = navBar2;
    this.rvList = rvList;
    this.tabList = tabList;
    this.tvAddress = tvAddress;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false returns the CoordinatorLayout itself, which bind
    // requires. Attaching then happens through addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceBinding bind(View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first absent view;
    // once one view is missing, later ids are never checked.
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so a view of another class under this id fails at this
      // assignment with ClassCastException instead of reaching the missing-id message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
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

      id = R.id.iv_cfcs;
      ImageView ivCfcs = ViewBindings.findChildViewById(rootView, id);
      if (ivCfcs == null) {
        break missingId;
      }

      id = R.id.iv_cfzl;
      ImageView ivCfzl = ViewBindings.findChildViewById(rootView, id);
      if (ivCfzl == null) {
        break missingId;
      }

      id = R.id.iv_yqzz;
      ImageView ivYqzz = ViewBindings.findChildViewById(rootView, id);
      if (ivYqzz == null) {
        break missingId;
      }

      id = R.id.iv_zck;
      ImageView ivZck = ViewBindings.findChildViewById(rootView, id);
      if (ivZck == null) {
        break missingId;
      }

      id = R.id.ll_cfcs;
      LinearLayout llCfcs = ViewBindings.findChildViewById(rootView, id);
      if (llCfcs == null) {
        break missingId;
      }

      id = R.id.ll_cfzl;
      LinearLayout llCfzl = ViewBindings.findChildViewById(rootView, id);
      if (llCfzl == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_yqzz;
      LinearLayout llYqzz = ViewBindings.findChildViewById(rootView, id);
      if (llYqzz == null) {
        break missingId;
      }

      id = R.id.ll_zck;
      LinearLayout llZck = ViewBindings.findChildViewById(rootView, id);
      if (llZck == null) {
        break missingId;
      }

      // No lookup is done here, so id keeps R.id.ll_zck until the next step overwrites it; the
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // navBar2 is a second NavBarView that is required separately; if either bar is missing, the
      // binding is not built.
      id = R.id.nav_bar2;
      NavBarView navBar2 = ViewBindings.findChildViewById(rootView, id);
      if (navBar2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ServiceBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinatorLayout, empty, etSearch, ivCfcs, ivCfzl, ivYqzz, ivZck, llCfcs, llCfzl,
          llLocation, llSearch, llYqzz, llZck, navBar, navBar2, rvList, tabList, tvAddress);
    }
    // For example, with only tv_address absent, every earlier check passes and this line resolves
    // id to a name such as package:id/tv_address for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
