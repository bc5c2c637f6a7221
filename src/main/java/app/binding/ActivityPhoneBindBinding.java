/*
 * Inflates or wraps the activity_phone_bind layout and gathers six required child views beneath a
 * ConstraintLayout root. inflate always passes through bind. bind searches the children in the
 * order the fields are declared and builds the binding only when all six exist, so a returned
 * binding has no null field. Otherwise it throws with the resource name of the first id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.components.PhoneInputView;

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl_phone and the root are both ConstraintLayouts but separate views: cl_phone is found by id
   * below the root and never taken from the root.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final PhoneInputView phone;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityPhoneBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAction,
      @NonNull ConstraintLayout clPhone, @NonNull NavBarView navView, @NonNull PhoneInputView phone,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clPhone = clPhone;
    this.navView = navView;
    this.phone = phone;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is always the layout root. Attaching, if
    // requested, is done by the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block is left only by the return or by a break. A break reaches the throw with
    // id set to the view that was missing, for example tv_title if only that one is absent.
    missingId: {
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneInputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last. A view of another type passed to bind fails here
      // with a ClassCastException after the lookups.
      return new ActivityPhoneBindBinding((ConstraintLayout) rootView, btnAction, clPhone, navView,
          phone, tvSubTitle, tvTitle);
    }
    // getResourceName converts the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
