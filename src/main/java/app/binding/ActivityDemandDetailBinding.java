/*
 * Holds typed references to the views of the activity_demand_detail layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one that is absent; otherwise it passes all of them to the private constructor. The root must be
 * a ConstraintLayout: it is stored as the value getRoot returns and also exposed as
 * containerLayout, so both names refer to the same object.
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
import cn.zaltalia.app.components.NavBarView;

import com.zhpan.bannerview.BannerViewPager;

public final class ActivityDemandDetailBinding implements ViewBinding {
  /**
   * Private, so it is read only through getRoot; it is set from the view that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bvImages;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final CardView cvImagesCount;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; that is what backs the NonNull marks on the public fields.
   */
  private ActivityDemandDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bvImages, @NonNull ConstraintLayout clLayout,
      @NonNull CardView cvImagesCount, @NonNull ImageView ivAvatar, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLike, @NonNull ImageView ivWechat, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout containerLayout, @NonNull NavBarView navBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCollectCount, @NonNull TextView tvContent,
      @NonNull TextView tvImagesCount, @NonNull TextView tvLikeCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bvImages = bvImages;
    this.clLayout = clLayout;
    this.cvImagesCount = cvImagesCount;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivWechat = ivWechat;
    this.llBottom = llBottom;
    this.containerLayout = containerLayout;
    this.navBar = navBar;
    this.tvAddress = tvAddress;
    this.tvCollectCount = tvCollectCount;
    this.tvContent = tvContent;
    this.tvImagesCount = tvImagesCount;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type, while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.activity_demand_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labelled block. The first null lookup breaks
   * out with id still set to that child's id, so only the first missing view is reported even if
   * several are absent.
   */
  @NonNull
  public static ActivityDemandDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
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

      id = R.id.cv_images_count;
      CardView cvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (cvImagesCount == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // The cast here, in the middle of the sequence, throws ClassCastException if the root is a
      // ViewGroup but not a ConstraintLayout, and only once the eight lookups above have
      // succeeded.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_images_count;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView and containerLayout are the same object passed twice, once for getRoot and once
      // for the public field.
      return new ActivityDemandDetailBinding((ConstraintLayout) rootView, bvImages, clLayout,
          cvImagesCount, ivAvatar, ivCollect, ivLike, ivWechat, llBottom, containerLayout, navBar,
          tvAddress, tvCollectCount, tvContent, tvImagesCount, tvLikeCount, tvTitle, tvUserName);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name; for
    // example, a missing avatar gives a message that ends with the app package followed by
    // :id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
