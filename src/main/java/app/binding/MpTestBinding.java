/*
 * Exposes as fields the views of the activity_mp_test layout: a button, a nested ConstraintLayout,
 * a NoCopyCutShareEditText, a NavBarView and a TextView. The one-argument inflate delegates to the
 * three-argument one, which inflates without attaching, adds the root to a parent if asked, and
 * then calls bind. bind checks five ids in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it casts the root to ConstraintLayout and hands
 * everything to the private constructor.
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
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.NavBarView;

public final class MpTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnModify;

  /**
   * A child found by the cl_name id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final NoCopyCutShareEditText etUrl;

  @NonNull
  public final NavBarView navView;

  @NonNull
  public final TextView textView17;

  private MpTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnModify,
      @NonNull ConstraintLayout clName, @NonNull NoCopyCutShareEditText etUrl,
      @NonNull NavBarView navView, @NonNull TextView textView17) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.clName = clName;
    this.etUrl = etUrl;
    this.navView = navView;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MpTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true, inflate would return
    // the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_mp_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order decides which id is reported when several are missing; if btn_modify and
    // nav_view are both absent, the message names btn_modify.
    missingId: {
      id = R.id.btn_modify;
      Button btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_url;
      NoCopyCutShareEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavBarView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong class throws
      // ClassCastException only when all five ids exist.
      return new MpTestBinding((ConstraintLayout) rootView, btnModify, clName, etUrl, navView,
          textView17);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
