/*
 * Binds the twenty-four required child views of a home-screen fragment layout, whose root is a
 * ConstraintLayout, to final fields. The views include banner pagers, tab bars, lists, a search
 * field and several rows and labels. Both inflate overloads create the view tree without attaching
 * it and pass the root to bind. bind looks up each id in alphabetical field order and exits on the
 * first miss with a NullPointerException naming it. Only a fully resolved set reaches the private
 * constructor, so callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.base.NoCopyCutShareEditText;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewHomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bvpNews, bvpSupply and bvpText share the BannerViewPager type. Their positions in the
   * constructor and in bind's new call must stay aligned, or views are silently swapped.
   */
  public final BannerViewPager bvpNews;

  public final BannerViewPager bvpSupply;

  public final BannerViewPager bvpText;

  public final NoCopyCutShareEditText etSearch;

  public final ImageView ivCircle;

  public final ImageView ivMsg;

  public final ImageView ivScan;

  public final LinearLayout llLocation;

  public final LinearLayout llLogo;

  public final LinearLayout llSearch;

  public final LinearLayout llTopLayout;

  public final LinearLayout llZcf;

  public final LinearLayout llZcj;

  public final LinearLayout llZwl;

  public final LinearLayout llZxz;

  /**
   * Banner is a different class from the BannerViewPager fields above. A layout that uses one
   * where the other is declared fails the cast in bind.
   */
  public final Banner mainBanner;

  public final RecyclerView rvHire;

  public final RecyclerView rvPrint;

  public final RecyclerView rvService;

  public final TabLayout tabHire;

  public final TabLayout tabPrint;

  public final TextView tvAddress;

  public final TextView tvDamendMore;

  public final TextView tvHireMore;

  /**
   * Every parameter is positional and many share a type (three pagers, eight LinearLayouts, three
   * lists, two tab bars, three text views). A reorder that keeps the types compiles but mis-wires
   * views.
   */
  private FragmentNewHomeBinding(ConstraintLayout rootView, BannerViewPager bvpNews,
      BannerViewPager bvpSupply, BannerViewPager bvpText,
      NoCopyCutShareEditText etSearch, ImageView ivCircle, ImageView ivMsg,
      ImageView ivScan, LinearLayout llLocation, LinearLayout llLogo,
      LinearLayout llSearch, LinearLayout llTopLayout, LinearLayout llZcf,
      LinearLayout llZcj, LinearLayout llZwl, LinearLayout llZxz,
      Banner mainBanner, RecyclerView rvHire, RecyclerView rvPrint,
      RecyclerView rvService, TabLayout tabHire, TabLayout tabPrint,
      TextView tvAddress, TextView tvDamendMore, TextView tvHireMore) {
    this.rootView = rootView;
    this.bvpNews = bvpNews;
    this.bvpSupply = bvpSupply;
    this.bvpText = bvpText;
    this.etSearch = etSearch;
    this.ivCircle = ivCircle;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.llLocation = llLocation;
    this.llLogo = llLogo;
    this.llSearch = llSearch;
    this.llTopLayout = llTopLayout;
    this.llZcf = llZcf;
    this.llZcj = llZcj;
    this.llZwl = llZwl;
    this.llZxz = llZxz;
    this.mainBanner = mainBanner;
    this.rvHire = rvHire;
    this.rvPrint = rvPrint;
    this.rvService = rvService;
    this.tabHire = tabHire;
    this.tabPrint = tabPrint;
    this.tvAddress = tvAddress;
    this.tvDamendMore = tvDamendMore;
    this.tvHireMore = tvHireMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. The inflated root then carries no parent layout
   * params.
   */
  public static FragmentNewHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind receives the layout's own root rather than the
    // parent. Attaching happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No root alias is taken here. The root is cast only in the final new call, so a wrong root type
   * surfaces after all twenty-four lookups pass.
   */
  public static FragmentNewHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bvp_news;
      // A view with this id but a different class throws ClassCastException at the cast rather
      // than taking the missing-id path.
      BannerViewPager bvpNews = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bvpNews == null) {
        break missingId;
      }

      id = R.id.bvp_supply;
      BannerViewPager bvpSupply = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bvpSupply == null) {
        break missingId;
      }

      id = R.id.bvp_text;
      BannerViewPager bvpText = (BannerViewPager) ViewBindings.findChildViewById(rootView, id);
      if (bvpText == null) {
        break missingId;
      }

      id = R.id.et_search;
      // Expects the app's edit-text subclass for et_search. A stock EditText under that id fails
      // this cast.
      NoCopyCutShareEditText etSearch = (NoCopyCutShareEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top_layout;
      LinearLayout llTopLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_zcf;
      LinearLayout llZcf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZcf == null) {
        break missingId;
      }

      id = R.id.ll_zcj;
      LinearLayout llZcj = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZcj == null) {
        break missingId;
      }

      id = R.id.ll_zwl;
      LinearLayout llZwl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZwl == null) {
        break missingId;
      }

      id = R.id.ll_zxz;
      LinearLayout llZxz = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llZxz == null) {
        break missingId;
      }

      id = R.id.main_banner;
      // A null result for main_banner sends control past the block, with id already set to
      // R.id.main_banner for the error message.
      Banner mainBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.rv_hire;
      RecyclerView rvHire = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHire == null) {
        break missingId;
      }

      id = R.id.rv_print;
      RecyclerView rvPrint = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPrint == null) {
        break missingId;
      }

      id = R.id.rv_service;
      RecyclerView rvService = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.tab_hire;
      // tab_hire and tab_print must both be material TabLayout instances. Either one missing stops
      // binding before the text views are checked.
      TabLayout tabHire = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabHire == null) {
        break missingId;
      }

      id = R.id.tab_print;
      TabLayout tabPrint = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPrint == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_damend_more;
      TextView tvDamendMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDamendMore == null) {
        break missingId;
      }

      id = R.id.tv_hire_more;
      TextView tvHireMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHireMore == null) {
        break missingId;
      }

      // The argument order must mirror the constructor exactly. Here it follows the same
      // alphabetical order as the field declarations.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, bvpNews, bvpSupply, bvpText,
          etSearch, ivCircle, ivMsg, ivScan, llLocation, llLogo, llSearch, llTopLayout, llZcf,
          llZcj, llZwl, llZxz, mainBanner, rvHire, rvPrint, rvService, tabHire, tabPrint, tvAddress,
          tvDamendMore, tvHireMore);
    }
    // id is the last value assigned before the break. For example, if tv_address and tv_hire_more
    // are both absent, the message names tv_address, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
