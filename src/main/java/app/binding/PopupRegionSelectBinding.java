/*
 * Binds the popup_region_select layout to typed fields for its province, city and area lists, its
 * cancel and sure text views, and its tab backgrounds. inflate inflates the layout and passes the
 * root to bind. bind looks up nine required children in a fixed order and builds the binding only
 * if all are found. Otherwise it throws a NullPointerException naming the first missing id. The
 * root must be a ConstraintLayout and doubles as rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class PopupRegionSelectBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout tabContentLayout;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The three lists are separate required views; bind checks them in area, city, province order.
   */
  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final RecyclerView provinceList;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView sureButton;

  /**
   * Typed only as View, so any view type with this id is accepted; the same holds for
   * tabContentBackground.
   */
  @NonNull
  public final View tabBackground;

  @NonNull
  public final View tabContentBackground;

  private PopupRegionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout tabContentLayout,
      @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView areaList,
      @NonNull RecyclerView cityList, @NonNull RecyclerView provinceList,
      @NonNull TextView cancelButton, @NonNull TextView sureButton, @NonNull View tabBackground,
      @NonNull View tabContentBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tabContentLayout = tabContentLayout;
    this.rootContainer = rootContainer;
    this.areaList = areaList;
    this.cityList = cityList;
    this.provinceList = provinceList;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.tabBackground = tabBackground;
    this.tabContentBackground = tabContentBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRegionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRegionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.popup_region_select, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRegionSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress; for example, if cl_content is found but ll_tab_content is
    // not, the block is left with id equal to R.id.ll_tab_content.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: it cannot break out of the block, and a root of another type throws
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rv_area;
      RecyclerView areaList = ViewBindings.findChildViewById(rootView, id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.rv_city;
      RecyclerView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.rv_province;
      RecyclerView provinceList = ViewBindings.findChildViewById(rootView, id);
      if (provinceList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.v_tab_content_bg;
      View tabContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabContentBackground == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root is passed both as rootView and as
      // rootContainer.
      return new PopupRegionSelectBinding((ConstraintLayout) rootView, contentLayout,
          tabContentLayout, rootContainer, areaList, cityList, provinceList, cancelButton,
          sureButton, tabBackground, tabContentBackground);
    }
    // getResourceName gives the failing id's full name, so the message points at the missing
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
