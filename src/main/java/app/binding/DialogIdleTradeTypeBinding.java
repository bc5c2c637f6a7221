/*
 * Exposes the views of the dialog_idle_trade_type layout: a confirm button, a close icon, a title,
 * a price EditText, three RadioButtons and the LinearLayout and RelativeLayouts named with the
 * same suffixes. inflate creates the tree and passes it to bind. bind resolves the ten children by
 * id in alphabetical order and constructs the binding only if all are present. The root must be a
 * ConstraintLayout, but it is cast only when constructing, after every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class DialogIdleTradeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llYj;

  @NonNull
  public final RadioButton rbShsm;

  @NonNull
  public final RadioButton rbYj;

  @NonNull
  public final RadioButton rbZt;

  /**
   * findChildViewById is generic, so the cast to RelativeLayout happens at the assignment in bind.
   * A view with this id of another class raises ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout rlShsm;

  @NonNull
  public final RelativeLayout rlZt;

  @NonNull
  public final TextView tvTitle;

  private DialogIdleTradeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etPrice, @NonNull ImageView ivClose,
      @NonNull LinearLayout llYj, @NonNull RadioButton rbShsm, @NonNull RadioButton rbYj,
      @NonNull RadioButton rbZt, @NonNull RelativeLayout rlShsm, @NonNull RelativeLayout rlZt,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.llYj = llYj;
    this.rbShsm = rbShsm;
    this.rbYj = rbYj;
    this.rbZt = rbZt;
    this.rlShsm = rlShsm;
    this.rlZt = rlZt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdleTradeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdleTradeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_idle_trade_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdleTradeTypeBinding bind(@NonNull View rootView) {
    int id;
    // The block is exited early on the first null search. With, say, rb_yj absent, five searches
    // succeed and id is R.id.rb_yj at the break.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_yj;
      LinearLayout llYj = ViewBindings.findChildViewById(rootView, id);
      if (llYj == null) {
        break missingId;
      }

      id = R.id.rb_shsm;
      RadioButton rbShsm = ViewBindings.findChildViewById(rootView, id);
      if (rbShsm == null) {
        break missingId;
      }

      id = R.id.rb_yj;
      RadioButton rbYj = ViewBindings.findChildViewById(rootView, id);
      if (rbYj == null) {
        break missingId;
      }

      id = R.id.rb_zt;
      RadioButton rbZt = ViewBindings.findChildViewById(rootView, id);
      if (rbZt == null) {
        break missingId;
      }

      id = R.id.rl_shsm;
      RelativeLayout rlShsm = ViewBindings.findChildViewById(rootView, id);
      if (rlShsm == null) {
        break missingId;
      }

      id = R.id.rl_zt;
      RelativeLayout rlZt = ViewBindings.findChildViewById(rootView, id);
      if (rlZt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast sits here, after all lookups, so a missing child is reported before a wrong
      // root type.
      return new DialogIdleTradeTypeBinding((ConstraintLayout) rootView, btnConfirm, etPrice,
          ivClose, llYj, rbShsm, rbYj, rbZt, rlShsm, rlZt, tvTitle);
    }
    // Builds the message from the name of the id that failed. getResourceName yields the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
