/*
 * Gives typed access to the views of the official-service home layout: three LinearLayouts, three
 * TextViews, a SmartRefreshLayout, a RecyclerView and an EmptyView under a ConstraintLayout root.
 * inflate creates the view tree from the layout resource and passes its root to bind, which
 * resolves the nine children one after another. The private constructor only stores what bind
 * found. Callers reach the whole tree through getRoot and the single views through the public
 * final fields, which never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeOfficialServiceBinding implements ViewBinding {
  /**
   * This is the root handed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final LinearLayout llType;

  /**
   * rlAffairs and rvAffairs are looked up separately by id. Each only has to exist somewhere below
   * the root, whatever their nesting.
   */
  @NonNull
  public final SmartRefreshLayout rlAffairs;

  @NonNull
  public final RecyclerView rvAffairs;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvType;

  private HomeOfficialServiceBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull LinearLayout llRegion, @NonNull LinearLayout llTask, @NonNull LinearLayout llType,
      @NonNull SmartRefreshLayout rlAffairs, @NonNull RecyclerView rvAffairs,
      @NonNull TextView tvRegion, @NonNull TextView tvTask, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.empty = empty;
    this.llRegion = llRegion;
    this.llTask = llTask;
    this.llType = llType;
    this.rlAffairs = rlAffairs;
    this.rvAffairs = rvAffairs;
    this.tvRegion = tvRegion;
    this.tvTask = tvTask;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed with attachToRoot false, so the inflater can derive layout params from
   * parent and still return the new root. Attaching is then done by addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static HomeOfficialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_official_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the listed order and stop at the first missing view, so only that id appears
   * in the error even if several are absent. The cast of the root to ConstraintLayout is reached
   * only after all nine lookups succeed.
   */
  @NonNull
  public static HomeOfficialServiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.ll_region;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.rl_affairs;
      SmartRefreshLayout rlAffairs = ViewBindings.findChildViewById(rootView, id);
      if (rlAffairs == null) {
        break missingId;
      }

      id = R.id.rv_affairs;
      RecyclerView rvAffairs = ViewBindings.findChildViewById(rootView, id);
      if (rvAffairs == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new HomeOfficialServiceBinding((ConstraintLayout) rootView, empty, llRegion, llTask,
          llType, rlAffairs, rvAffairs, tvRegion, tvTask, tvType);
    }
    // getResourceName turns the numeric id into its full type/entry name, such as one ending in
    // id/tv_task, so the message is readable. An id with no resource entry would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
