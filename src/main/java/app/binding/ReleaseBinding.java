/*
 * Wraps an inflated activity_release form and exposes fourteen of its views as public fields: the
 * nav bar, content input, template controls, file selector, class and tag sections, expected price
 * with its unit, location and send button. inflate inflates the layout unattached, optionally adds
 * it to the parent and calls bind. bind resolves the fourteen ids in order and throws on the first
 * missing one, naming it by resource name, so callers never see a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;
import cn.zaltalia.app.components.SelectFileView;

/**
 * Binding for activity_release, the form that releases a post, a job or an idle item.
 */
public final class ReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.nav_view, not by an id matching the field name.
   */
  @NonNull
  public final NavBarView titleView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView templateBtn;

  /**
   * Found by R.id.select_file; the field is the project's own SelectFileView type, so the view
   * with that id must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SelectFileView file;

  /**
   * Field names here differ from the ids: sectionClass is ll_section_class, circleClassLayout is
   * ll_circle_class and tagLayout is ll_tag.
   */
  @NonNull
  public final LinearLayout sectionClass;

  @NonNull
  public final LinearLayout circleClassLayout;

  @NonNull
  public final TextView circleClass;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * expectedPrice is the EditText et_expected_price and expectedPriceUnit the TextView
   * tv_expected_price_unit; bind requires both, since a lookup by id finds a view whatever its
   * visibility.
   */
  @NonNull
  public final EditText expectedPrice;

  @NonNull
  public final TextView expectedPriceUnit;

  /**
   * sectionLocation is ll_location and location is tv_location.
   */
  @NonNull
  public final LinearLayout sectionLocation;

  @NonNull
  public final TextView location;

  @NonNull
  public final Button btnSend;

  private ReleaseBinding(@NonNull LinearLayout rootView, @NonNull NavBarView titleView,
      @NonNull EditText editContent, @NonNull LinearLayout templateLayout,
      @NonNull TextView templateBtn, @NonNull SelectFileView file,
      @NonNull LinearLayout sectionClass, @NonNull LinearLayout circleClassLayout,
      @NonNull TextView circleClass, @NonNull LinearLayout tagLayout,
      @NonNull EditText expectedPrice, @NonNull TextView expectedPriceUnit,
      @NonNull LinearLayout sectionLocation, @NonNull TextView location, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.editContent = editContent;
    this.templateLayout = templateLayout;
    this.templateBtn = templateBtn;
    this.file = file;
    this.sectionClass = sectionClass;
    this.circleClassLayout = circleClassLayout;
    this.circleClass = circleClass;
    this.tagLayout = tagLayout;
    this.expectedPrice = expectedPrice;
    this.expectedPriceUnit = expectedPriceUnit;
    this.sectionLocation = sectionLocation;
    this.location = location;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the form's own root, which bind then casts to
    // LinearLayout; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_view;
      // The first lookup: if nav_view is missing, the break happens with id still equal to
      // R.id.nav_view and no other view is searched.
      NavBarView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout templateLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateLayout == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView templateBtn = ViewBindings.findChildViewById(rootView, id);
      if (templateBtn == null) {
        break missingId;
      }

      id = R.id.select_file;
      SelectFileView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.ll_section_class;
      LinearLayout sectionClass = ViewBindings.findChildViewById(rootView, id);
      if (sectionClass == null) {
        break missingId;
      }

      id = R.id.ll_circle_class;
      LinearLayout circleClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleClassLayout == null) {
        break missingId;
      }

      id = R.id.tv_circle_class;
      TextView circleClass = ViewBindings.findChildViewById(rootView, id);
      if (circleClass == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.et_expected_price;
      EditText expectedPrice = ViewBindings.findChildViewById(rootView, id);
      if (expectedPrice == null) {
        break missingId;
      }

      id = R.id.tv_expected_price_unit;
      TextView expectedPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (expectedPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout sectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }
      // Reached only after all fourteen lookups returned non-null views; the cast to LinearLayout
      // is the one check left on the root.
      return new ReleaseBinding((LinearLayout) rootView, titleView, editContent, templateLayout,
          templateBtn, file, sectionClass, circleClassLayout, circleClass, tagLayout, expectedPrice,
          expectedPriceUnit, sectionLocation, location, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
