/*
 * Binds an inflated layout holding a SmartRefreshLayout and a RecyclerView. inflate builds the
 * root, and bind checks both children, throwing for the first missing one, before wrapping them.
 * Only the three-argument inflate exists, so callers always give a parent, possibly null, and the
 * attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_cloud_factory_home
 * <p> 数据绑定类
 */
public final class CloudFactoryHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; rvList is found from the root
   * by its own ID rather than through this view.
   */
  @NonNull
  public final SmartRefreshLayout rlList;

  @NonNull
  public final RecyclerView rvList;

  private CloudFactoryHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout rlList, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rlList = rlList;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFactoryHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false here, so the parent only supplies layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cloud_factory_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFactoryHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_list;
      SmartRefreshLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new CloudFactoryHomeFragmentBinding((ConstraintLayout) rootView, rlList, rvList);
    }
    // id holds whichever of rl_list or rv_list was looked up last, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
