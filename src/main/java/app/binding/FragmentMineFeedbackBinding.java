/*
 * Binds the feedback fragment layout: a nested binding for an included block, a LinearLayout and a
 * RecyclerView under a ConstraintLayout root. Only the three-argument inflate exists, so callers
 * always state the parent and the attachment choice. It creates the tree and passes it to bind,
 * which resolves the three ids in order and throws a NullPointerException naming the first one
 * missing.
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

import cn.zaltalia.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MineFeedbackButtonBinding inButton;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvFeedback;

  private FragmentMineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineFeedbackButtonBinding inButton, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvFeedback) {
    this.rootView = rootView;
    this.inButton = inButton;
    this.llEmpty = llEmpty;
    this.rvFeedback = rvFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload here; pass null and false to get a detached tree.
   */
  @NonNull
  public static FragmentMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.in_button;
      // Looked up as a plain View, because its inner views are resolved by the nested binding's
      // bind call below.
      View inButton = ViewBindings.findChildViewById(rootView, id);
      if (inButton == null) {
        break missingId;
      }
      // The nested binding is built before ll_empty is checked, so its own lookups run even when a
      // later id in this layout turns out to be missing.
      MineFeedbackButtonBinding binding_inButton = MineFeedbackButtonBinding.bind(inButton);

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_feedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      // The root is cast here, after all three lookups, so a non-ConstraintLayout root fails only
      // once the children have been found.
      return new FragmentMineFeedbackBinding((ConstraintLayout) rootView, binding_inButton, llEmpty,
          rvFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
