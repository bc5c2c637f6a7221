/*
 * Binds the activity_my_deliver layout: an EmptyView, a NavBarView, a RecyclerView and a
 * SmartRefreshLayout, plus the root again as contentLayout. Both inflate overloads end in bind,
 * which searches the root's descendants by id in a fixed order. The first id not found ends the
 * search and becomes a NullPointerException naming that id, so every field of a returned instance
 * is non-null.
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
import cn.zaltalia.app.components.NavBarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MyDeliverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  /**
   * The root itself under a second name; bind fills it with a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  private MyDeliverBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull ConstraintLayout contentLayout, @NonNull NavBarView navBar,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.contentLayout = contentLayout;
    this.navBar = navBar;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned view is the layout root bind expects;
    // attaching is handled below.
    View root = inflater.inflate(R.layout.activity_my_deliver, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException,
    // so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDeliverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after empty has
      // already been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      // The assignment casts the found view to SmartRefreshLayout, so a view of another class
      // under srl_layout throws ClassCastException instead of the missing-id message.
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      return new MyDeliverBinding((ConstraintLayout) rootView, empty, contentLayout, navBar, rvList,
          srlLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
