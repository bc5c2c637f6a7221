/*
 * Binds the fragment_shop layout, whose root is a CoordinatorLayout, to typed fields for its app
 * bar, search field, banner, tabs, two lists and count text. inflate inflates the layout and
 * passes the root to bind. bind looks up twelve required children in a fixed order and builds the
 * binding only if every one is found. Otherwise it throws a NullPointerException naming the first
 * missing id. Only the three-argument inflate exists, so callers that want a detached view pass a
 * null parent with attachToParent false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;
import cn.zaltalia.app.components.EmptyView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; unlike several sibling bindings, there is no separate root
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final NoCopyCutShareEditText searchEditText;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout shopLayout;

  /**
   * Found by R.id.rv_class_list; list below is a different RecyclerView found by R.id.rv_list, so
   * the two must not be swapped.
   */
  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView countText;

  private FragmentShopBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EmptyView emptyView,
      @NonNull NoCopyCutShareEditText searchEditText, @NonNull ImageView bannerImage,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout orderLayout,
      @NonNull LinearLayout shopLayout, @NonNull RecyclerView classList,
      @NonNull RecyclerView list, @NonNull TabLayout tabLayout, @NonNull TextView countText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyView = emptyView;
    this.searchEditText = searchEditText;
    this.bannerImage = bannerImage;
    this.headerLayout = headerLayout;
    this.orderLayout = orderLayout;
    this.shopLayout = shopLayout;
    this.classList = classList;
    this.list = list;
    this.tabLayout = tabLayout;
    this.countText = countText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument overload exists here; use a null parent with attachToParent false to
   * inflate without attaching.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout's own root, which bind needs, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the lookup in progress; for example, if appbar and collapsing_toolbar_layout are
    // found but empty is not, the block is left with id equal to R.id.empty.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // NoCopyCutShareEditText throws ClassCastException instead of being reported as missing.
      NoCopyCutShareEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.linearLayout18;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.rv_class_list;
      RecyclerView classList = ViewBindings.findChildViewById(rootView, id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tab_list;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is cast here, so a root that is
      // not a CoordinatorLayout throws ClassCastException at this point.
      return new FragmentShopBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          emptyView, searchEditText, bannerImage, headerLayout, orderLayout, shopLayout, classList,
          list, tabLayout, countText);
    }
    // getResourceName gives the id's full resource name, so the message points at the missing
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
