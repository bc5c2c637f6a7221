/*
 * Binds the views of the item_circle layout to public final fields, including two nested binding
 * objects built from sub-views. inflate inflates the layout detached, adds it to the parent if
 * asked, and calls bind. bind walks the ids in a fixed order and either returns a fully populated
 * instance or throws, naming the first id it could not find. Unlike the other bindings here, this
 * class has only the three-argument inflate, so a caller always supplies a parent and an attach
 * flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class CircleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final CardView cvImage;

  /**
   * Not a view but the binding that EnterpriseBinding.bind produced from the view found under
   * in_enterprise.
   */
  @NonNull
  public final EnterpriseBinding inEnterprise;

  /**
   * The LinearLayoutBinding that bind built from the view found under in_real_name; it is not a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayoutBinding inRealName;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTag;

  /**
   * Arguments are matched only by position, and many share a type. Swapping two ImageView or
   * TextView arguments here, or in the call in bind, still compiles but wires the wrong views.
   */
  private CircleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout clImage, @NonNull CardView cvImage,
      @NonNull EnterpriseBinding inEnterprise, @NonNull LinearLayoutBinding inRealName,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivHead,
      @NonNull ImageView ivImage, @NonNull ImageView ivMenu, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPraise, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llMenu, @NonNull LinearLayout llPraise,
      @NonNull RelativeLayout rlComments, @NonNull RelativeLayout rlImages,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvPraise, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clImage = clImage;
    this.cvImage = cvImage;
    this.inEnterprise = inEnterprise;
    this.inRealName = inRealName;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivPlay = ivPlay;
    this.ivPraise = ivPraise;
    this.linearLayout5 = linearLayout5;
    this.llActionBar = llActionBar;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llMenu = llMenu;
    this.llPraise = llPraise;
    this.rlComments = rlComments;
    this.rlImages = rlImages;
    this.rootLayout = rootLayout;
    this.rvComments = rvComments;
    this.rvImages = rvImages;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the returned
    // binding wraps the item's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // The ids are checked in this fixed sequence, and the first null one ends the block. The
      // exception therefore reports only one missing view, even when several are absent.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.in_enterprise;
      // Found as a plain View so that any view type is accepted; its own children are resolved by
      // the bind call that follows.
      View inEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (inEnterprise == null) {
        break missingId;
      }
      // Failures inside EnterpriseBinding.bind leave this method directly and do not pass through
      // the missingId break, so they do not produce this class's message.
      EnterpriseBinding binding_inEnterprise = EnterpriseBinding.bind(inEnterprise);

      id = R.id.in_real_name;
      View inRealName = ViewBindings.findChildViewById(rootView, id);
      if (inRealName == null) {
        break missingId;
      }
      // Runs only after in_enterprise has been found and bound, so a layout missing both views
      // reports in_enterprise.
      LinearLayoutBinding binding_inRealName = LinearLayoutBinding.bind(inRealName);

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.rl_comments;
      RelativeLayout rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here, and a missing rv_comments, rv_images or any tv_ view
      // after it is never reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_comments;
      // The lookup is generic, so a view with this id but the wrong class fails with
      // ClassCastException on assignment, not with the missing-view message.
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is cast a second time here; rootLayout from the earlier cast is the same object,
      // so both constructor slots hold the root.
      return new CircleItemBinding((ConstraintLayout) rootView, bottomLine, clImage, cvImage,
          binding_inEnterprise, binding_inRealName, ivCollect, ivComment, ivHead, ivImage, ivMenu,
          ivPlay, ivPraise, linearLayout5, llActionBar, llCollect, llComment, llMenu, llPraise,
          rlComments, rlImages, rootLayout, rvComments, rvImages, tvCollect, tvComment, tvContent,
          tvLocation, tvName, tvPraise, tvTag);
    }
    // getResourceName turns the int id into a name such as one ending in "id/tv_tag", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
