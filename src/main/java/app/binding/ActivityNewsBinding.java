/*
 * Gives typed access to the activity_news layout, whose ConstraintLayout root holds an EmptyView,
 * a NoCopyCutShareEditText, two LinearLayouts and a RecyclerView. Inflation and binding are split:
 * either inflate overload produces the tree and passes it to bind, and bind can also wrap a tree
 * that already exists. The resulting object only stores the six references set once in its private
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NoCopyCutShareEditText searchEdit;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView newsList;

  private ActivityNewsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView emptyView,
      @NonNull NoCopyCutShareEditText searchEdit, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout searchLayout, @NonNull RecyclerView newsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.searchEdit = searchEdit;
    this.backLayout = backLayout;
    this.searchLayout = searchLayout;
    this.newsList = newsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false while still passing parent lets the inflater compute layout
    // params for parent. When attachToParent is true, the root is then added exactly once, below.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Children are looked up in the order empty, et_search, ll_back, ll_search, rv_news. If both
    // ll_back and rv_news were absent, only ll_back would appear in the exception. Assigning each
    // result to its typed local casts it, so a child of another type throws ClassCastException.
    missingId: {
      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      NoCopyCutShareEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_news;
      RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      return new ActivityNewsBinding((ConstraintLayout) rootView, emptyView, searchEdit, backLayout,
          searchLayout, newsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
