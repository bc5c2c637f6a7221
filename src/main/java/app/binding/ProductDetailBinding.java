/*
 * Wraps an inflated activity_product_detail screen and exposes sixteen of its views as public
 * fields, from the picture banner down to the want button. Callers get an instance only through
 * inflate or bind. inflate inflates the layout unattached, adds it to a parent on request and
 * delegates to bind. bind performs sixteen lookups in the order the fields are declared, records
 * each id before looking it up and, on the first null, throws with that id's resource name, so a
 * returned binding has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Binding for activity_product_detail, an idle item: pictures, seller, text, price and the
 * collect, share, call and want actions.
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.bv_images, so the field name and the layout id differ.
   */
  @NonNull
  public final BannerViewPager bannerImages;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * llCollect and ivCollect come from separate lookups by R.id.ll_collect and R.id.iv_collect, so
   * either one missing fails bind on its own.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llCall;

  /**
   * cvWant, llWant and tvWant are three distinct views found by cv_want, ll_want and tv_want.
   */
  @NonNull
  public final CardView cvWant;

  @NonNull
  public final LinearLayout llWant;

  @NonNull
  public final TextView tvWant;

  /**
   * Private, so instances exist only after bind has found all sixteen views; the arguments follow
   * the same order as the lookups.
   */
  private ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerImages, @NonNull TextView tvImagesCount,
      @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvTime,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceType, @NonNull TextView tvTitle,
      @NonNull TextView tvContent, @NonNull LinearLayout llCollect, @NonNull ImageView ivCollect,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llCall, @NonNull CardView cvWant,
      @NonNull LinearLayout llWant, @NonNull TextView tvWant) {
    this.rootView = rootView;
    this.bannerImages = bannerImages;
    this.tvImagesCount = tvImagesCount;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvTime = tvTime;
    this.tvPrice = tvPrice;
    this.tvPriceType = tvPriceType;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.llCollect = llCollect;
    this.ivCollect = ivCollect;
    this.llShare = llShare;
    this.llCall = llCall;
    this.cvWant = cvWant;
    this.llWant = llWant;
    this.tvWant = tvWant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch below is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root and not the parent; bind below
    // casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bv_images;
      // Lookups run top to bottom and stop at the first null: with the banner and the images count
      // present but iv_avatar missing, the break leaves id at R.id.iv_avatar and nothing after it
      // is searched.
      BannerViewPager bannerImages = ViewBindings.findChildViewById(rootView, id);
      if (bannerImages == null) {
        break missingId;
      }

      id = R.id.tv_images_count;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.cv_want;
      CardView cvWant = ViewBindings.findChildViewById(rootView, id);
      if (cvWant == null) {
        break missingId;
      }

      id = R.id.ll_want;
      LinearLayout llWant = ViewBindings.findChildViewById(rootView, id);
      if (llWant == null) {
        break missingId;
      }

      id = R.id.tv_want;
      TextView tvWant = ViewBindings.findChildViewById(rootView, id);
      if (tvWant == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup has passed, so a root of another type
      // yields ClassCastException only for a complete layout.
      return new ProductDetailBinding((ConstraintLayout) rootView, bannerImages, tvImagesCount,
          ivAvatar, tvUserName, tvTime, tvPrice, tvPriceType, tvTitle, tvContent, llCollect,
          ivCollect, llShare, llCall, cvWant, llWant, tvWant);
    }
    // Builds the message from the id left by the break, for example ending in id/tv_want when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
