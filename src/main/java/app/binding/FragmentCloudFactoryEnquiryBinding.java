/*
 * Gives typed access to the fragment_cloud_factory_enquiry layout, whose ConstraintLayout root
 * holds a confirm Button, an EmptyView, a search LinearLayout and TextView, a SmartRefreshLayout,
 * a RecyclerView and a TabLayout. There is only the three-argument inflate, so callers must always
 * state a parent and whether to attach; it delegates to bind. bind resolves the seven children one
 * after another and builds the binding only when all are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentCloudFactoryEnquiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView searchText;

  private FragmentCloudFactoryEnquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull EmptyView emptyView,
      @NonNull LinearLayout searchLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView list, @NonNull TabLayout tabLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.emptyView = emptyView;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.tabLayout = tabLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false, the root stays detached but keeps layout params derived from
   * parent. With true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentCloudFactoryEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud_factory_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudFactoryEnquiryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is btn_confirm, empty, ll_search, rl_list, rv_list, tab_view, tv_search.
    // The first null ends the block with id still set to that lookup.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // rl_list and rv_list are separate ids: the first must resolve to a SmartRefreshLayout and
      // the second to a RecyclerView. The typed assignment throws ClassCastException if a view of
      // another type carries the id.
      id = R.id.rl_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast.
      return new FragmentCloudFactoryEnquiryBinding((ConstraintLayout) rootView, confirmButton,
          emptyView, searchLayout, refreshLayout, list, tabLayout, searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
