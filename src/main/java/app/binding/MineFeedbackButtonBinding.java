/*
 * Binds the item_mine_feedback_button layout, whose root is a LinearLayout holding a tv_feedback
 * text view. bind needs only that one child id and otherwise throws, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class MineFeedbackButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvFeedback;

  /**
   * Same object as rootView; it is a public field, while getRoot is the only other way to reach
   * that object.
   */
  public final LinearLayout layout;

  private MineFeedbackButtonBinding(LinearLayout rootView, TextView tvFeedback,
      LinearLayout layout) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.layout = layout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MineFeedbackButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_feedback_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MineFeedbackButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up by id, so it can never be the missing
      // view; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layout = (LinearLayout) rootView;

      return new MineFeedbackButtonBinding((LinearLayout) rootView, tvFeedback, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
