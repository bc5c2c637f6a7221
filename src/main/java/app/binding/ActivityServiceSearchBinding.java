/*
 * Wraps the views of the activity_service_search layout, including a Banner, two RecyclerViews and
 * a SmartRefreshLayout, in one object with non-null fields. Inflation goes through inflate, which
 * hands the root to bind. bind resolves each child by id in turn and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout and doubles as the public parent field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityServiceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final NoCopyCutShareEditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Same object as the private root that getRoot returns; it is taken from rootView, not found by
   * id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final NavBarView navBar;

  /**
   * rv_c_list and rv_list are separate lookups, and both must be present for bind to succeed.
   */
  @NonNull
  public final RecyclerView rvCList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  private ActivityServiceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView empty, @NonNull NoCopyCutShareEditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull ConstraintLayout parent, @NonNull Banner mainBanner,
      @NonNull NavBarView navBar, @NonNull RecyclerView rvCList, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.parent = parent;
    this.mainBanner = mainBanner;
    this.navBar = navBar;
    this.rvCList = rvCList;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. When attachToParent is true, the explicit addView does,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_service_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in this order: empty, et_search, ll_search, main_banner, nav_bar,
    // rv_c_list, rv_list, srl_layout. The first one absent ends the block with id still set to its
    // value.
    missingId: {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, ahead of the
      // checks for main_banner and later ids.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.main_banner;
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_c_list;
      RecyclerView rvCList = ViewBindings.findChildViewById(rootView, id);
      if (rvCList == null) {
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

      // rootView fills two slots: the private root and the public parent field.
      return new ActivityServiceSearchBinding((ConstraintLayout) rootView, empty, etSearch,
          llSearch, parent, mainBanner, navBar, rvCList, rvList, srlLayout);
    }
    // Reached only through a break. The message carries the resource name of the id whose search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
