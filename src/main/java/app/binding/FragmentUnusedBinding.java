/*
 * Collects the views of the idle-goods home page: an app bar, a top row with search field and
 * message icon, an image banner, four entry rows, a tab strip, and a SmartRefreshLayout
 * pull-to-refresh container with the goods list and an empty-state view. inflate builds the
 * fragment layout and calls bind, which looks up thirteen children in a fixed order and throws
 * naming the first one absent. Every field is final, so one binding belongs to one inflated tree
 * and has to be rebuilt whenever the view is inflated again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binding for fragment_unused, the idle-goods home: search bar, ad banner, four entries, class
 * tabs and the refreshable goods grid.
 */
public final class FragmentUnusedBinding implements ViewBinding {
  /**
   * CoordinatorLayout root; bind casts to it only after all thirteen lookups succeed, so a root of
   * another type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final Banner mainBanner;

  /**
   * The four entry containers llFbxz, llXzmmq, llWfbd and llSyfl are each required; dropping any
   * one from the layout makes bind fail with its id.
   */
  @NonNull
  public final LinearLayout llFbxz;

  @NonNull
  public final LinearLayout llXzmmq;

  @NonNull
  public final LinearLayout llWfbd;

  @NonNull
  public final LinearLayout llSyfl;

  @NonNull
  public final TabLayout tabList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Required like rvList: bind only checks that a view with this id exists in the tree, so a
   * hidden empty view still satisfies it.
   */
  @NonNull
  public final EmptyView empty;

  private FragmentUnusedBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout llTopLayout, @NonNull EditText etSearch, @NonNull ImageView ivMsg,
      @NonNull Banner mainBanner, @NonNull LinearLayout llFbxz, @NonNull LinearLayout llXzmmq,
      @NonNull LinearLayout llWfbd, @NonNull LinearLayout llSyfl, @NonNull TabLayout tabList,
      @NonNull SmartRefreshLayout srlLayout, @NonNull RecyclerView rvList,
      @NonNull EmptyView empty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.llTopLayout = llTopLayout;
    this.etSearch = etSearch;
    this.ivMsg = ivMsg;
    this.mainBanner = mainBanner;
    this.llFbxz = llFbxz;
    this.llXzmmq = llXzmmq;
    this.llWfbd = llWfbd;
    this.llSyfl = llSyfl;
    this.tabList = tabList;
    this.srlLayout = srlLayout;
    this.rvList = rvList;
    this.empty = empty;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; a caller that has the
    // container should use the three-argument form to keep the root's size attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnusedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With iv_msg and main_banner both absent the message names iv_msg, because lookups run in
    // constructor order from appbar down to empty.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.main_banner;
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.ll_fbxz;
      LinearLayout llFbxz = ViewBindings.findChildViewById(rootView, id);
      if (llFbxz == null) {
        break missingId;
      }

      id = R.id.ll_xzmmq;
      LinearLayout llXzmmq = ViewBindings.findChildViewById(rootView, id);
      if (llXzmmq == null) {
        break missingId;
      }

      id = R.id.ll_wfbd;
      LinearLayout llWfbd = ViewBindings.findChildViewById(rootView, id);
      if (llWfbd == null) {
        break missingId;
      }

      id = R.id.ll_syfl;
      LinearLayout llSyfl = ViewBindings.findChildViewById(rootView, id);
      if (llSyfl == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      return new FragmentUnusedBinding((CoordinatorLayout) rootView, appbar, llTopLayout, etSearch,
          ivMsg, mainBanner, llFbxz, llXzmmq, llWfbd, llSyfl, tabList, srlLayout, rvList, empty);
    }
    // For a missing tab_list this yields package:id/tab_list, so the exception reads Missing
    // required view with ID: package:id/tab_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
