/*
 * Holds typed references to the views of the popup_business_sort layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the tree and passes its root to bind. bind
 * finds the required children by id in a fixed order and throws a NullPointerException naming the
 * first absent one; otherwise it calls the private constructor with all of them. The root is
 * stored twice, as the value getRoot returns and as the public contentLayout field.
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

public final class PopupBusinessSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id cl_content, so it is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout tabContentLayout;

  /**
   * Not looked up: bind fills it with the root view, so it is the same object that rootView holds
   * and getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final View tabBackgroundView;

  @NonNull
  public final View tabContentBackgroundView;

  private PopupBusinessSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull LinearLayout tabContentLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView listView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull View tabBackgroundView,
      @NonNull View tabContentBackgroundView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tabContentLayout = tabContentLayout;
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tabBackgroundView = tabBackgroundView;
    this.tabContentBackgroundView = tabContentBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBusinessSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_business_sort, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessSortBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so a break leaves id holding the first child not
    // found. For instance, a missing rv_list stops the search before tv_cancel, tv_sure and both
    // background views are checked.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root of another ViewGroup type fails with
      // ClassCastException once cl_content and ll_tab_content have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View tabBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (tabBackgroundView == null) {
        break missingId;
      }

      id = R.id.v_tab_content_bg;
      View tabContentBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (tabContentBackgroundView == null) {
        break missingId;
      }

      return new PopupBusinessSortBinding((ConstraintLayout) rootView, containerLayout,
          tabContentLayout, contentLayout, listView, tvCancel, tvSure, tabBackgroundView,
          tabContentBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
