/*
 * Wraps the fragment_home_official_release layout and exposes its SmartRefreshLayout and
 * RecyclerView. Only the three-argument inflate is offered, so callers always give a parent and
 * say whether to attach. It passes the inflated root to bind, which checks both ids and throws for
 * the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeOfficialReleaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up under id rl_list, so renaming that id in the layout makes bind throw.
   */
  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvList;

  private HomeOfficialReleaseBinding(ConstraintLayout rootView,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeOfficialReleaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_official_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeOfficialReleaseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rl_list;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new HomeOfficialReleaseBinding((ConstraintLayout) rootView, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/rv_list when only the
    // list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
