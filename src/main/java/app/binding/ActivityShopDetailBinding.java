/*
 * Gives the shop-detail screen typed access to 34 views of its layout: a BannerViewPager, two
 * Buttons, four CardViews, a TagFlowLayout, eight LinearLayouts, two RecyclerViews, a ScrollView
 * and twelve TextViews. Both inflate overloads create the tree and pass it to bind, which walks a
 * fixed list of ids, resolves each one below the root and stops at the first that is absent. The
 * holder is built only when all 34 are found. After that the references never change, and getRoot
 * hands back the ConstraintLayout that contains them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.flowlayout.TagFlowLayout;

import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShopDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBuy;

  /**
   * A nested ConstraintLayout found by id; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final CardView cvShop;

  @NonNull
  public final TagFlowLayout flCoupon;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llBusinessAll;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSku;

  @NonNull
  public final LinearLayout llStore;

  /**
   * Typed as LinearLayout, so the view carrying nav_bar in the XML must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout navBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView tvBannerCount;

  @NonNull
  public final TextView tvBannerCurrent;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvBusinessCount;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStore;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling it.
   */
  private ActivityShopDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull Button btnAdd, @NonNull Button btnBuy,
      @NonNull ConstraintLayout clFooter, @NonNull CardView cvBack, @NonNull CardView cvMessage,
      @NonNull CardView cvSearch, @NonNull CardView cvShop, @NonNull TagFlowLayout flCoupon,
      @NonNull ImageView ivBusiness, @NonNull ImageView ivCollect, @NonNull LinearLayout llBusinessAll,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llService, @NonNull LinearLayout llSku,
      @NonNull LinearLayout llStore, @NonNull LinearLayout navBar, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvList, @NonNull ScrollView svMain, @NonNull TextView tvBannerCount,
      @NonNull TextView tvBannerCurrent, @NonNull TextView tvBusiness,
      @NonNull TextView tvBusinessCount, @NonNull TextView tvCollect, @NonNull TextView tvExpress,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvSearch, @NonNull TextView tvSku, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.clFooter = clFooter;
    this.cvBack = cvBack;
    this.cvMessage = cvMessage;
    this.cvSearch = cvSearch;
    this.cvShop = cvShop;
    this.flCoupon = flCoupon;
    this.ivBusiness = ivBusiness;
    this.ivCollect = ivCollect;
    this.llBusinessAll = llBusinessAll;
    this.llCollect = llCollect;
    this.llCoupon = llCoupon;
    this.llSearch = llSearch;
    this.llService = llService;
    this.llSku = llSku;
    this.llStore = llStore;
    this.navBar = navBar;
    this.rvImages = rvImages;
    this.rvList = rvList;
    this.svMain = svMain;
    this.tvBannerCount = tvBannerCount;
    this.tvBannerCurrent = tvBannerCurrent;
    this.tvBusiness = tvBusiness;
    this.tvBusinessCount = tvBusinessCount;
    this.tvCollect = tvCollect;
    this.tvExpress = tvExpress;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSearch = tvSearch;
    this.tvSku = tvSku;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the tree
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is done by addView below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in field order. When more than one view is missing, only the earliest in
    // this sequence is reported.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById returns whatever view carries the id, and this typed assignment checks
      // its class. A view of another class under banner_view throws ClassCastException here, not
      // at first use.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      // cl_footer is searched for below the root, so it must be a descendant; this lookup never
      // matches the root itself.
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cv_back;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cv_message;
      CardView cvMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvMessage == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.cv_shop;
      CardView cvShop = ViewBindings.findChildViewById(rootView, id);
      if (cvShop == null) {
        break missingId;
      }

      // For this TagFlowLayout, only its presence and class are checked here; no tags or adapter
      // are set.
      id = R.id.fl_coupon;
      TagFlowLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_business;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_business_all;
      LinearLayout llBusinessAll = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessAll == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.ll_sku;
      LinearLayout llSku = ViewBindings.findChildViewById(rootView, id);
      if (llSku == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      // nav_bar is resolved like any other child. Its LinearLayout type is unrelated to the
      // NavBarView used by ActivityHireDetailBinding.
      id = R.id.nav_bar;
      LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; setting adapters and layout managers is left to
      // the caller.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Because each child is searched with findViewById, which descends the whole subtree, views
      // nested inside this ScrollView are still found from the root.
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tv_banner_count;
      TextView tvBannerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCount == null) {
        break missingId;
      }

      id = R.id.tv_banner_current;
      TextView tvBannerCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerCurrent == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_business_count;
      TextView tvBusinessCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessCount == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      // Ids such as tv_name and tv_price are also used by other layouts. The search is scoped to
      // this root, so only the view inside this tree can match.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor call below means all 34 ids resolved.
      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // This cast is the only place the root's type is checked, so a layout whose root is not a
      // ConstraintLayout fails here, after every lookup has succeeded.
      return new ActivityShopDetailBinding((ConstraintLayout) rootView, bannerView, btnAdd, btnBuy,
          clFooter, cvBack, cvMessage, cvSearch, cvShop, flCoupon, ivBusiness, ivCollect,
          llBusinessAll, llCollect, llCoupon, llSearch, llService, llSku, llStore, navBar,
          rvImages, rvList, svMain, tvBannerCount, tvBannerCurrent, tvBusiness, tvBusinessCount,
          tvCollect, tvExpress, tvName, tvNum, tvPrice, tvSearch, tvSku, tvStore);
    }
    // Reached only through a break, with id still holding the first failed id. For example, if
    // both tv_num and tv_sku are missing, the message names tv_num, because the chain stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
