/*
 * Binds the inflated screen layout and its twelve required child views, among them a TabLayout and
 * a ViewPager2. inflate creates the root and passes it to bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each child in a fixed order. It either throws, naming the
 * first absent child, or returns a holder whose fields never change. The root has no separate
 * public field here; it is reached only through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.zaltalia.app.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * activity_business_list
 * <p> 数据绑定类
 */
public final class BusinessListActivityBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout returned by getRoot; all twelve public fields are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNavbar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * TabLayout from the Material Components library; this class does not connect it to vpMain.
   */
  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final ViewPager2 vpMain;

  private BusinessListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavbar, @NonNull ImageView ivLeft,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llLeft, @NonNull TabLayout tabView,
      @NonNull TextView tvHome, @NonNull TextView tvLeft, @NonNull TextView tvMessage,
      @NonNull TextView tvOrder, @NonNull TextView tvShop, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.clNavbar = clNavbar;
    this.ivLeft = ivLeft;
    this.linearLayout8 = linearLayout8;
    this.llFooter = llFooter;
    this.llLeft = llLeft;
    this.tabView = tabView;
    this.tvHome = tvHome;
    this.tvLeft = tvLeft;
    this.tvMessage = tvMessage;
    this.tvOrder = tvOrder;
    this.tvShop = tvShop;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller places getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false to the inflater even when a parent is given, so the parent
    // only supplies layout params. Attaching happens through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_business_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break leaves id pointing at the first
    // absent child, and no later lookups run.
    missingId: {
      id = R.id.cl_navbar;
      ConstraintLayout clNavbar = ViewBindings.findChildViewById(rootView, id);
      if (clNavbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new BusinessListActivityBinding((ConstraintLayout) rootView, clNavbar, ivLeft,
          linearLayout8, llFooter, llLeft, tabView, tvHome, tvLeft, tvMessage, tvOrder,
          tvShop, vpMain);
    }
    // Example: if tab_view is absent, the first five lookups succeed and the sixth breaks with id
    // equal to R.id.tab_view. The message then names that resource, and tv_home through vp_main
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
