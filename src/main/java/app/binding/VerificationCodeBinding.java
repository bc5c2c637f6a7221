/*
 * Gives typed access to the views of the activity_verification_code layout: a nested
 * ConstraintLayout, a plain View, a NoCopyCutShareEditText, a NavBarView, a RecyclerView and five
 * TextViews. The one-argument inflate passes no parent and no attach to the three-argument one,
 * which inflates, attaches if asked and calls bind. bind resolves ten ids under the root in a
 * fixed order and stops at the first absent one with a NullPointerException naming it. Otherwise
 * it casts the root to ConstraintLayout and builds the instance, so every field of a returned
 * binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.NavBarView;

public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * Typed as View, so a view of any class carrying the click_view id satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final NoCopyCutShareEditText etCode;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvReGet;

  @NonNull
  public final TextView tvTips;

  /**
   * Five parameters share the TextView type, so the call in bind must keep this exact order; a
   * swap compiles but binds the wrong views.
   */
  private VerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPhone, @NonNull View clickView,
      @NonNull NoCopyCutShareEditText etCode, @NonNull NavBarView navView,
      @NonNull RecyclerView rvCode, @NonNull TextView textView16, @NonNull TextView tvError,
      @NonNull TextView tvQuestion, @NonNull TextView tvReGet, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clPhone = clPhone;
    this.clickView = clickView;
    this.etCode = etCode;
    this.navView = navView;
    this.rvCode = rvCode;
    this.textView16 = textView16;
    this.tvError = tvError;
    this.tvQuestion = tvQuestion;
    this.tvReGet = tvReGet;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false: the root gets no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind casts; with true,
    // the parent would come back instead.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both et_code and tv_tips are missing, the message names et_code, because the lookups run
    // top to bottom and stop at the first failure.
    missingId: {
      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.click_view;
      // The found view is assigned as View, the only lookup here with no narrowing cast.
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.et_code;
      NoCopyCutShareEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_re_get;
      TextView tvReGet = ViewBindings.findChildViewById(rootView, id);
      if (tvReGet == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout shows up as
      // ClassCastException only after all ten ids are found.
      return new VerificationCodeBinding((ConstraintLayout) rootView, clPhone, clickView, etCode,
          navView, rvCode, textView16, tvError, tvQuestion, tvReGet, tvTips);
    }
    // Resolves the int id to its package:id/name string for the message; id always holds the value
    // set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
