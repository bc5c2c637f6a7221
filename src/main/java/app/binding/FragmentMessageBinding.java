/*
 * Binds the fragment_message layout's empty view, a LinearLayout, a SmartRefreshLayout, a
 * RecyclerView and a plain View to fields. Only the three-argument inflate exists, so callers must
 * pass a container, or null, and the attach flag. inflate hands the new root to bind, which checks
 * the five ids in order and either builds the binding or throws a NullPointerException naming the
 * first missing id.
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
import cn.zaltalia.app.components.EmptyView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Typed as SmartRefreshLayout although its id is rl_message; the lookup only needs the id.
   */
  @NonNull
  public final SmartRefreshLayout rlMessage;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Declared as plain View, so any view class carrying the id view satisfies this lookup.
   */
  @NonNull
  public final View view;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyView empty,
      @NonNull LinearLayout linearLayout9, @NonNull SmartRefreshLayout rlMessage,
      @NonNull RecyclerView rvMessage, @NonNull View view) {
    this.rootView = rootView;
    this.empty = empty;
    this.linearLayout9 = linearLayout9;
    this.rlMessage = rlMessage;
    this.rvMessage = rvMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by addView below only when attachToParent is true. Passing true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in order: empty, linearLayout9, rl_message, rv_message, view. The first null
    // leaves id naming that view and jumps to the throw.
    missingId: {
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.rl_message;
      SmartRefreshLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five children are found.
      return new FragmentMessageBinding((ConstraintLayout) rootView, empty, linearLayout9,
          rlMessage, rvMessage, view);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
