/*
 * Holds typed references to the views of the activity_add_demand layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate overload inflates the layout and
 * passes its root to bind, which can also be called on a tree inflated elsewhere. bind finds each
 * required child in a fixed order and builds the instance through the private constructor. If the
 * layout lacks any of the nine looked-up ids, bind throws a NullPointerException naming that id,
 * so a returned binding has all eleven fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.components.SelectFileView;

public final class AddDemandBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as contentLayout, because bind
   * passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvAdd;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return one
   * view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SelectFileView selectFile;

  @NonNull
  public final NestedScrollView svLayout;

  @NonNull
  public final TextView tvHave;

  @NonNull
  public final TextView tvNeed;

  private AddDemandBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAdd,
      @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull NavBarView navBar,
      @NonNull RecyclerView rvType, @NonNull SelectFileView selectFile,
      @NonNull NestedScrollView svLayout, @NonNull TextView tvHave, @NonNull TextView tvNeed) {
    this.rootView = rootView;
    this.cvAdd = cvAdd;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.contentLayout = contentLayout;
    this.navBar = navBar;
    this.rvType = rvType;
    this.selectFile = selectFile;
    this.svLayout = svLayout;
    this.tvHave = tvHave;
    this.tvNeed = tvNeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // For a standalone tree: with no parent the root gets no layout params from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects;
    // with true, inflate would return the parent instead. The parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_add_demand, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDemandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.cv_add;
      // The lookup searches below the root, and the result is cast to the local's type, so a view
      // of another class under this id throws ClassCastException instead of reaching the
      // missing-id path.
      CardView cvAdd = ViewBindings.findChildViewById(rootView, id);
      if (cvAdd == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The cast falls between lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after cv_add, et_content and et_title have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.select_file;
      SelectFileView selectFile = ViewBindings.findChildViewById(rootView, id);
      if (selectFile == null) {
        break missingId;
      }

      id = R.id.sv_layout;
      NestedScrollView svLayout = ViewBindings.findChildViewById(rootView, id);
      if (svLayout == null) {
        break missingId;
      }

      id = R.id.tv_have;
      TextView tvHave = ViewBindings.findChildViewById(rootView, id);
      if (tvHave == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed == null) {
        break missingId;
      }

      // Argument order must match the constructor, because several parameters share a type (two
      // EditTexts, two TextViews, two ConstraintLayouts) and a swap would still compile.
      return new AddDemandBinding((ConstraintLayout) rootView, cvAdd, etContent, etTitle,
          contentLayout, navBar, rvType, selectFile, svLayout, tvHave, tvNeed);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message
    // shows which view is missing, for example one ending in id/tv_need when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
