/*
 * Inflates or wraps the fragment_home layout and checks that eleven required views exist under a
 * ConstraintLayout root. Unlike the activity bindings, there is only the three-argument inflate,
 * so callers must state the parent and whether to attach. Every route ends in bind, which finds
 * each id in order and either builds the binding or throws for the first missing one. A returned
 * binding therefore always has every field non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.zaltalia.app.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTab, constraintLayout and the root are three different ConstraintLayout objects. The first
   * two come from id lookups below the root.
   */
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivMenuClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabContent;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvTagMore;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvMenuEdit;

  /**
   * Typed as a plain View, so the lookup accepts any view class for v_tab_bg, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View vTabBg;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivMenuClose, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTabContent, @NonNull RecyclerView rvTag,
      @NonNull RecyclerView rvTagMore, @NonNull TabLayout tabView, @NonNull TextView tvMenuEdit,
      @NonNull View vTabBg, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.constraintLayout = constraintLayout;
    this.ivMenuClose = ivMenuClose;
    this.llSearch = llSearch;
    this.llTabContent = llTabContent;
    this.rvTag = rvTag;
    this.rvTagMore = rvTagMore;
    this.tabView = tabView;
    this.tvMenuEdit = tvMenuEdit;
    this.vTabBg = vTabBg;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, because attachToRoot is always false. Adding to the
    // parent is done by hand, so the view given to bind is the layout root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven lookups run from cl_tab to vp_main. Any null result breaks straight to the throw,
    // leaving id set to that lookup, so later views are never searched.
    missingId: {
      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_menu_close;
      ImageView ivMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab_content;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.rv_tag_more;
      RecyclerView rvTagMore = ViewBindings.findChildViewById(rootView, id);
      if (rvTagMore == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_menu_edit;
      TextView tvMenuEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuEdit == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A non-ConstraintLayout root
      // gives a ClassCastException, not the missing-view message.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clTab, constraintLayout,
          ivMenuClose, llSearch, llTabContent, rvTag, rvTagMore, tabView, tvMenuEdit, vTabBg,
          vpMain);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
