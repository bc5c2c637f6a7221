/*
 * Binds the views of the activity_classify_cloud_factory layout to typed final fields. A caller
 * either inflates the layout through one of the inflate overloads, both of which end in bind, or
 * passes an already inflated root straight to bind. bind looks up nine child ids in a fixed order
 * and builds the instance only when all are found; otherwise it throws, naming the first absent
 * id. The root view is kept privately and returned through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ClassifyCloudFactoryBinding implements ViewBinding {
  /**
   * Same object passed to bind, cast to ConstraintLayout; getRoot narrows the interface's View
   * return type to this class.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clNavbar;

  public final ImageView ivLeft;

  public final ImageView ivRight;

  public final LinearLayout llLeft;

  public final LinearLayout llSearch;

  public final RecyclerView rvCList;

  public final RecyclerView rvList;

  public final TextView tvLeft;

  public final TextView tvSearch;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ClassifyCloudFactoryBinding(ConstraintLayout rootView,
      ConstraintLayout clNavbar, ImageView ivLeft, ImageView ivRight,
      LinearLayout llLeft, LinearLayout llSearch, RecyclerView rvCList,
      RecyclerView rvList, TextView tvLeft, TextView tvSearch) {
    this.rootView = rootView;
    this.clNavbar = clNavbar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llLeft = llLeft;
    this.llSearch = llSearch;
    this.rvCList = rvCList;
    this.rvList = rvList;
    this.tvLeft = tvLeft;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ClassifyCloudFactoryBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ClassifyCloudFactoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_classify_cloud_factory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClassifyCloudFactoryBinding bind(View rootView) {
    int id;
    // id is written before each lookup, so after a break it still holds the id that was not found.
    // For example, if iv_right is absent, the message names iv_right even though cl_navbar and
    // iv_left were found.
    missingId: {
      id = R.id.cl_navbar;
      ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
      if (clNavbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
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

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ClassifyCloudFactoryBinding((ConstraintLayout) rootView, clNavbar, ivLeft, ivRight,
          llLeft, llSearch, rvCList, rvList, tvLeft, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
