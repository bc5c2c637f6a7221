/*
 * Wraps one inflated layout and exposes its ten required child views as final fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through inflate, which
 * then calls bind, or pass an existing root straight to bind. bind looks up every child by ID and
 * fails with a NullPointerException naming the first absent one. When all are found, it builds an
 * immutable holder that keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_basic
 * <p> 数据绑定类
 */
public final class BasicActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind stores this same object in main as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvEdu;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BasicActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivHead, @NonNull ConstraintLayout main, @NonNull NavBarView navBar,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthDay, @NonNull TextView tvEdu) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivHead = ivHead;
    this.main = main;
    this.navBar = navBar;
    this.tvAddress = tvAddress;
    this.tvBirthDay = tvBirthDay;
    this.tvEdu = tvEdu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block it still holds
    // the ID of the child that was not found. Lookups run in field order and stop at the first
    // absent view.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root itself is the main view. This cast throws ClassCastException if the root is not a
      // ConstraintLayout, but only after the five lookups above have succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birth_day;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tv_edu;
      TextView tvEdu = ViewBindings.findChildViewById(rootView, id);
      if (tvEdu == null) {
        break missingId;
      }

      return new BasicActivityBinding((ConstraintLayout) rootView, btnSave, etEmail, etName,
          etPhone, ivHead, main, navBar, tvAddress, tvBirthDay, tvEdu);
    }
    // Reached only through a break. For example, if et_email is absent, id was set to
    // R.id.et_email, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
