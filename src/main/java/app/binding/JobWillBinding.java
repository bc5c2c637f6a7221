/*
 * Binds the activity_job_will layout, rooted at a ConstraintLayout, to typed fields for one
 * button, a NavBarView and three TextViews. The one-argument inflate delegates with no parent and
 * no attachment. The three-argument form inflates and calls bind, which resolves each child by id
 * before calling the private constructor. The field main is the root itself, so it and getRoot
 * return one object.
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

public final class JobWillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSalary;

  private JobWillBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout main, @NonNull NavBarView navBar, @NonNull TextView tvPlace,
      @NonNull TextView tvPosition, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.main = main;
    this.navBar = navBar;
    this.tvPlace = tvPlace;
    this.tvPosition = tvPosition;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobWillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobWillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here false means inflate returns the layout root. The flag below decides attachment, and
    // when it is true parent must not be null.
    View root = inflater.inflate(R.layout.activity_job_will, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobWillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup so the throw below can name the failing one. For example, a
    // missing tv_place leaves id at R.id.tv_place, and tv_position and tv_salary are never
    // searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly. This throws ClassCastException for any other view
      // type, before nav_bar is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      return new JobWillBinding((ConstraintLayout) rootView, btnSave, main, navBar, tvPlace,
          tvPosition, tvSalary);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
