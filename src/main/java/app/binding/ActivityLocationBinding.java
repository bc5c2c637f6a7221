/*
 * Wraps an inflated location screen layout whose root is a ConstraintLayout and exposes its
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by id and stops at the first one it cannot find. The private constructor is reached only
 * from bind after every lookup has succeeded, so no field of a returned instance is null. The main
 * field is the root view itself, so main and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.custom.IndexBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final IndexBar indexBar;

  public final LinearLayout llCurr;

  public final LinearLayout llLocation;

  public final ConstraintLayout main;

  public final NavBarView navView;

  public final RecyclerView rvList;

  public final TextView tvCurr;

  public final TextView tvPreview;

  /**
   * Arguments are matched by position, so the order here must match the new call at the end of
   * bind.
   */
  private ActivityLocationBinding(ConstraintLayout rootView, IndexBar indexBar,
      LinearLayout llCurr, LinearLayout llLocation,
      ConstraintLayout main, NavBarView navView, RecyclerView rvList,
      TextView tvCurr, TextView tvPreview) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.llCurr = llCurr;
    this.llLocation = llLocation;
    this.main = main;
    this.navView = navView;
    this.rvList = rvList;
    this.tvCurr = tvCurr;
    this.tvPreview = tvPreview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere.
   */
  public static ActivityLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and any parent only supplies layout params. The addView
    // below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLocationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = (IndexBar) ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.ll_curr;
      LinearLayout llCurr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCurr == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // No lookup is made for main; it is the root cast to ConstraintLayout. This cast runs only
      // after the first three lookups succeed, so a missing child is reported before a wrong root
      // type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      NavBarView navView = (NavBarView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_curr;
      TextView tvCurr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurr == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      return new ActivityLocationBinding((ConstraintLayout) rootView, indexBar, llCurr, llLocation,
          main, navView, rvList, tvCurr, tvPreview);
    }
    // id still holds the last id assigned before the break. For example, if ll_curr is the first
    // missing view, the message ends with the full resource name for ll_curr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
