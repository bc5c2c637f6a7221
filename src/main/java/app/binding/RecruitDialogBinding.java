/*
 * Binds the dialog_recruit_template layout, rooted at a ConstraintLayout, to fourteen typed child
 * views: three buttons, a NoCopyCutShareEditText, an ImageView, six LinearLayouts and three
 * TextViews. Both inflate overloads end in bind. bind looks up every child by id in a fixed order
 * and only then calls the private constructor, so a binding never exists with a partly filled set
 * of fields. No field here aliases the root; getRoot is the only way to reach it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;

public final class RecruitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final NoCopyCutShareEditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llGenerate;

  @NonNull
  public final LinearLayout llQ1;

  @NonNull
  public final LinearLayout llQ2;

  @NonNull
  public final LinearLayout llQ3;

  @NonNull
  public final TextView tvQ1;

  @NonNull
  public final TextView tvQ2;

  @NonNull
  public final TextView tvQ3;

  private RecruitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnGenerate, @NonNull Button btnReset,
      @NonNull NoCopyCutShareEditText etContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout llGenerate, @NonNull LinearLayout llQ1, @NonNull LinearLayout llQ2,
      @NonNull LinearLayout llQ3, @NonNull TextView tvQ1, @NonNull TextView tvQ2,
      @NonNull TextView tvQ3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGenerate = btnGenerate;
    this.btnReset = btnReset;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.llGenerate = llGenerate;
    this.llQ1 = llQ1;
    this.llQ2 = llQ2;
    this.llQ3 = llQ3;
    this.tvQ1 = tvQ1;
    this.tvQ2 = tvQ2;
    this.tvQ3 = tvQ3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is detached and its root has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of parent. A non-null parent still
    // lends its layout parameters.
    View root = inflater.inflate(R.layout.dialog_recruit_template, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruitDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress. If btn_confirm and btn_generate are found
    // but btn_reset is not, the break leaves id at R.id.btn_reset and the remaining eleven lookups
    // are skipped.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_generate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The generic lookup is cast to the assignment target. A view with this id but of another
      // class would fail with ClassCastException rather than yield null.
      NoCopyCutShareEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_generate;
      LinearLayout llGenerate = ViewBindings.findChildViewById(rootView, id);
      if (llGenerate == null) {
        break missingId;
      }

      id = R.id.ll_q1;
      LinearLayout llQ1 = ViewBindings.findChildViewById(rootView, id);
      if (llQ1 == null) {
        break missingId;
      }

      id = R.id.ll_q2;
      LinearLayout llQ2 = ViewBindings.findChildViewById(rootView, id);
      if (llQ2 == null) {
        break missingId;
      }

      id = R.id.ll_q3;
      LinearLayout llQ3 = ViewBindings.findChildViewById(rootView, id);
      if (llQ3 == null) {
        break missingId;
      }

      id = R.id.tv_q1;
      TextView tvQ1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ1 == null) {
        break missingId;
      }

      id = R.id.tv_q2;
      TextView tvQ2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ2 == null) {
        break missingId;
      }

      id = R.id.tv_q3;
      TextView tvQ3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQ3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given anything but a ConstraintLayout.
      return new RecruitDialogBinding((ConstraintLayout) rootView, btnConfirm, btnGenerate,
          btnReset, etContent, ivClose, linearLayout2, linearLayout4, llGenerate, llQ1, llQ2, llQ3,
          tvQ1, tvQ2, tvQ3);
    }
    // getResourceName converts the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
