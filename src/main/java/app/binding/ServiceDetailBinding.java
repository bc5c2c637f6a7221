/*
 * Exposes the views of the service detail screen: a BannerViewPager, two CardViews, a nested
 * ConstraintLayout, four LinearLayouts and eleven TextViews under a ConstraintLayout root. inflate
 * builds the tree from the layout resource and hands its root to bind, which resolves nineteen
 * children one by one and takes main from the root itself. The private constructor only stores
 * these references, so every public field stays non-null and fixed for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

import com.zhpan.bannerview.BannerViewPager;

public final class ServiceDetailBinding implements ViewBinding {
  /**
   * This field is held privately and returned by getRoot. The public main field references the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvImages;

  /**
   * clLayout is a ConstraintLayout found below the root by lookup. It is a different view from
   * main, which is the root.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvImagesCount;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * This is the same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaInfo;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final TextView tvLeaseType;

  @NonNull
  public final TextView tvParkInfo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTitle;

  private ServiceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bvImages,
      @NonNull ConstraintLayout clLayout, @NonNull CardView cvBack, @NonNull CardView cvImagesCount,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llBottom, @NonNull LinearLayout llCall,
      @NonNull LinearLayout llPrice, @NonNull ConstraintLayout main, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvAreaInfo, @NonNull TextView tvExplain,
      @NonNull TextView tvImagesCount, @NonNull TextView tvLeaseType, @NonNull TextView tvParkInfo,
      @NonNull TextView tvPayType, @NonNull TextView tvPrice, @NonNull TextView tvSum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bvImages = bvImages;
    this.clLayout = clLayout;
    this.cvBack = cvBack;
    this.cvImagesCount = cvImagesCount;
    this.llArea = llArea;
    this.llBottom = llBottom;
    this.llCall = llCall;
    this.llPrice = llPrice;
    this.main = main;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvAreaInfo = tvAreaInfo;
    this.tvExplain = tvExplain;
    this.tvImagesCount = tvImagesCount;
    this.tvLeaseType = tvLeaseType;
    this.tvParkInfo = tvParkInfo;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes a null parent and no attaching, so the inflated root has no layout params
   * from a parent until it is placed.
   */
  @NonNull
  public static ServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is given to the inflater only for layout params. With attachToRoot false,
   * the inflater returns the new root, which bind requires. Attaching is done by addView, so
   * attachToParent true with a null parent fails.
   */
  @NonNull
  public static ServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nineteen lookups run in sequence, and the first null leaves the labelled block with id
   * naming that view. For example, if ll_call is missing, bv_images through ll_bottom succeed, the
   * ll_call check breaks out, and the message names ll_call while the later views are never
   * searched.
   */
  @NonNull
  public static ServiceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bv_images;
      BannerViewPager bvImages = ViewBindings.findChildViewById(rootView, id);
      if (bvImages == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.cv_back;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.cv_images_count;
      CardView cvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (cvImagesCount == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast rather than looked up among children. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any of the
      // TextView lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_info;
      TextView tvAreaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaInfo == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_images_count;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tv_lease_type;
      TextView tvLeaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_park_info;
      TextView tvParkInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvParkInfo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and main end up referring
      // to the same ConstraintLayout.
      return new ServiceDetailBinding((ConstraintLayout) rootView, bvImages, clLayout, cvBack,
          cvImagesCount, llArea, llBottom, llCall, llPrice, main, tvAddress, tvArea, tvAreaInfo,
          tvExplain, tvImagesCount, tvLeaseType, tvParkInfo, tvPayType, tvPrice, tvSum, tvTitle);
    }
    // Reached only through a break, with id set to the view that was not found. That id's resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
