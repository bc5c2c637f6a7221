/*
 * Holds typed references to the views of the fragment_cloud_factory_quote layout: a search row
 * with its TextView, a SmartRefreshLayout and a RecyclerView, under a root ConstraintLayout.
 * inflate builds the tree and passes its root to bind. bind looks up the four children by ID in
 * order and throws a NullPointerException naming the first one missing, so a returned binding has
 * no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCloudFactoryQuoteBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout llSearch;

  /**
   * rlList and rvList are found separately by ID; bind does not check that the RecyclerView sits
   * inside the refresh layout.
   */
  public final SmartRefreshLayout rlList;

  public final RecyclerView rvList;

  public final TextView tvSearch;

  private FragmentCloudFactoryQuoteBinding(ConstraintLayout root, LinearLayout llSearch,
      SmartRefreshLayout rlList, RecyclerView rvList, TextView tvSearch) {
    this.root = root;
    this.llSearch = llSearch;
    this.rlList = rlList;
    this.rvList = rvList;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only this three-argument overload exists; with attachToParent true, parent must be non-null or
   * addView throws.
   */
  public static FragmentCloudFactoryQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cloud_factory_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCloudFactoryQuoteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCloudFactoryQuoteBinding((ConstraintLayout) rootView, llSearch, rlList,
          rvList, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
