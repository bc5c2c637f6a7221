/*
 * Holds typed references to the views of the login layout, so callers reach them through fields
 * instead of repeated lookups. Both inflate overloads inflate R.layout.activity_login and pass the
 * root to bind. bind finds each required child by id in a fixed order and hands them all to the
 * private constructor. If a child is absent, bind stops at the first gap and throws a
 * NullPointerException naming that id's resource, so a binding object exists only when every field
 * is non-null. The root must be a ConstraintLayout, and rootContainer is that same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.components.PhoneInputView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same object in rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final ConstraintLayout biometricLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView biometricIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final LinearLayout sectionLayout11;

  @NonNull
  public final LinearLayout sectionLayout7;

  @NonNull
  public final LinearLayout biometricContainer;

  @NonNull
  public final Button loginButton;

  /**
   * There are two separate NavBarView fields: this one is looked up by R.id.navBarView3, and
   * navView below by R.id.nav_view.
   */
  @NonNull
  public final NavBarView navBarView;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final PhoneInputView phoneInput;

  @NonNull
  public final TextView biometricLabel;

  @NonNull
  public final TextView biometricChangeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tipsText;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view; it
   * only stores references and does no lookups of its own.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox privacyCheckBox,
      @NonNull ConstraintLayout biometricLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView biometricIcon,
      @NonNull ImageView logoImage, @NonNull ImageView wechatImage,
      @NonNull LinearLayout sectionLayout11, @NonNull LinearLayout sectionLayout7,
      @NonNull LinearLayout biometricContainer, @NonNull Button loginButton,
      @NonNull NavBarView navBarView, @NonNull NavBarView navView,
      @NonNull PhoneInputView phoneInput, @NonNull TextView biometricLabel,
      @NonNull TextView biometricChangeText, @NonNull TextView loginText,
      @NonNull TextView otherText, @NonNull TextView privacyText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.privacyCheckBox = privacyCheckBox;
    this.biometricLayout = biometricLayout;
    this.phoneLayout = phoneLayout;
    this.rootContainer = rootContainer;
    this.biometricIcon = biometricIcon;
    this.logoImage = logoImage;
    this.wechatImage = wechatImage;
    this.sectionLayout11 = sectionLayout11;
    this.sectionLayout7 = sectionLayout7;
    this.biometricContainer = biometricContainer;
    this.loginButton = loginButton;
    this.navBarView = navBarView;
    this.navView = navView;
    this.phoneInput = phoneInput;
    this.biometricLabel = biometricLabel;
    this.biometricChangeText = biometricChangeText;
    this.loginText = loginText;
    this.otherText = otherText;
    this.privacyText = privacyText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no parent-derived layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs in order to search for the children; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that failed; for
    // example, if cb_privacy is found but cl_biometric is not, the block is left with id equal to
    // R.id.cl_biometric.
    missingId: {
      id = R.id.cb_privacy;
      // findChildViewById is generic, so the cast to CheckBox happens at this assignment; a view
      // with this id but another type throws ClassCastException here instead of yielding null.
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_biometric;
      ConstraintLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this step cannot break out of the block; a layout
      // whose root is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout cl_login = (ConstraintLayout) rootView;

      id = R.id.iv_biometric;
      ImageView biometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (biometricIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout sectionLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout sectionLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout7 == null) {
        break missingId;
      }

      id = R.id.ll_biometric;
      LinearLayout biometricContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricContainer == null) {
        break missingId;
      }

      id = R.id.login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.navBarView3;
      NavBarView navBarView = ViewBindings.findChildViewById(rootView, id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.tv_biometric;
      TextView biometricLabel = ViewBindings.findChildViewById(rootView, id);
      if (biometricLabel == null) {
        break missingId;
      }

      id = R.id.tv_biometric_change;
      TextView biometricChangeText = ViewBindings.findChildViewById(rootView, id);
      if (biometricChangeText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast again here and cl_login
      // is the same object, so rootView and rootContainer refer to one view.
      return new ActivityLoginBinding((ConstraintLayout) rootView, privacyCheckBox,
          biometricLayout, phoneLayout, cl_login, biometricIcon, logoImage, wechatImage,
          sectionLayout11, sectionLayout7, biometricContainer, loginButton, navBarView, navView,
          phoneInput, biometricLabel, biometricChangeText, loginText, otherText, privacyText,
          tipsText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the missing layout element rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
