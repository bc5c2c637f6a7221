/*
 * Holds typed references to the title, cancel and sure text views and the two WheelView widgets of
 * the dialog_date_picker layout, whose root must be a LinearLayout. The inflate overloads inflate
 * that layout and hand the root to bind. bind resolves the five ids in order and either constructs
 * the binding or throws for the first id it cannot find.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DatePickerDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvSure;

  public final TextView tvTitle;

  /**
   * Resolved from id wv1; wheelView2 is resolved from wv2.
   */
  public final WheelView wheelView1;

  public final WheelView wheelView2;

  private DatePickerDialogBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvSure, TextView tvTitle, WheelView wheelView1,
      WheelView wheelView2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.wheelView1 = wheelView1;
    this.wheelView2 = wheelView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DatePickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DatePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DatePickerDialogBinding bind(View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the throw, with id still
    // set to the lookup that failed.
    missingId: {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv1;
      WheelView wheelView1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView1 == null) {
        break missingId;
      }

      id = R.id.wv2;
      WheelView wheelView2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelView2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a LinearLayout.
      return new DatePickerDialogBinding((LinearLayout) rootView, tvCancel, tvSure, tvTitle,
          wheelView1, wheelView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
