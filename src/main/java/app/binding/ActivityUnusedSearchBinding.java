/*
 * bind looks up four required children in a fixed order. It either returns a binding holding them
 * or throws, naming the first id it could not find. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Binding for activity_unused_search: class tabs over the refreshable list of found idle goods.
 */
public final class ActivityUnusedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from layout ids: tabList is tab_list, refreshLayout is srl_layout,
   * recyclerList is rv_list and emptyView is empty.
   */
  @NonNull
  public final TabLayout tabList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final EmptyView emptyView;

  private ActivityUnusedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerList, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.tabList = tabList;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnusedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnusedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the view is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_unused_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnusedSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Only the first missing id is reported: if srl_layout and empty are both absent, the message
    // names srl_layout.
    missingId: {
      id = R.id.tab_list;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead.
      TabLayout tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout; this cast runs only after all four children are
      // found.
      return new ActivityUnusedSearchBinding((ConstraintLayout) rootView, tabList, refreshLayout,
          recyclerList, emptyView);
    }
    // getResourceName gives the package:type/entry form; for example, the name ends in
    // ":id/rv_list" when rv_list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
