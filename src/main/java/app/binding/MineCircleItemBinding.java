/*
 * Holds typed references to the views of one list row laid out by item_mine_circle. inflate
 * creates the row view and passes it to bind. bind finds each required child in a fixed order and
 * either returns a fully populated instance or throws, naming the first missing id. Only the
 * three-argument inflate exists, so callers always supply the parent and decide whether to attach.
 * Fields are final and set once in the private constructor.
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

/**
 * 我的圈子列表子项
 */
public final class MineCircleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ConstraintLayout object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlImages;

  /**
   * Not found by id: bind stores the root itself here, so this field and rootView always refer to
   * the same view.
   */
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
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTag;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private MineCircleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull CardView cvImage, @NonNull ImageView ivAudit,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivImage,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPraise, @NonNull LinearLayout llActionBar,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llPraise, @NonNull RelativeLayout rlComments,
      @NonNull RelativeLayout rlImages, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvComments, @NonNull RecyclerView rvImages, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvLocation,
      @NonNull TextView tvPraise, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.cvImage = cvImage;
    this.ivAudit = ivAudit;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPraise = ivPraise;
    this.llActionBar = llActionBar;
    this.llCollect = llCollect;
    this.llComment = llComment;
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
    this.tvPraise = tvPraise;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, then adds the root only when attachToParent is
   * true, in which case parent must be non-null. Passing false leaves attaching to the caller, as
   * a RecyclerView requires for the item views it adds itself.
   */
  @NonNull
  public static MineCircleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because bind casts it partway through the lookups.
   */
  @NonNull
  public static MineCircleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the order below, so if both iv_audit and tv_tag are missing, the exception
    // names iv_audit, the earlier one.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, which breaks out with id still set to it.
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

      id = R.id.iv_audit;
      ImageView ivAudit = ViewBindings.findChildViewById(rootView, id);
      if (ivAudit == null) {
        break missingId;
      }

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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout gets
      // past the fourteen checks above, then fails here with ClassCastException before rv_comments
      // is checked. A view missing among those fourteen is still reported first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_comments;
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

      // Repeats the root cast already done for rootLayout, so it cannot fail at this point.
      return new MineCircleItemBinding((ConstraintLayout) rootView, clImage, cvImage, ivAudit,
          ivCollect, ivComment, ivImage, ivPlay, ivPraise, llActionBar, llCollect, llComment,
          llPraise, rlComments, rlImages, rootLayout, rvComments, rvImages, tvCollect, tvComment,
          tvContent, tvLocation, tvPraise, tvTag);
    }
    // Turns the id into its resource name so the message names the view. For example, when tv_tag
    // is missing the message ends with id/tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
