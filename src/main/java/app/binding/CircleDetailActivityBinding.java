/*
 * Holds typed references to the views of the activity_circle_detail layout, so callers read fields
 * instead of looking views up by id. Each inflate overload inflates that layout and hands the root
 * to bind. bind resolves every required id in a fixed order and builds an instance only when all
 * of them are found; otherwise it throws. Two of the ids name included sub-layouts, which are
 * wrapped in their own bindings (EnterpriseBinding and LinearLayoutBinding) and exposed as nested
 * fields. All fields are final and set once in the private constructor, so binding a different
 * view tree means calling bind again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;

import com.zhpan.bannerview.BannerViewPager;

/**
 * 圈子详情
 */
public final class CircleDetailActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; it stays private and is reached through
   * getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPostRecruit;

  @NonNull
  public final BannerViewPager bvImages;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clImageBox;

  @NonNull
  public final CardView cvImagesCount;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView etInput;

  /**
   * Nested binding over the view with id in_enterprise. Its own fields reach the views inside that
   * included layout, and its getRoot is the in_enterprise view itself.
   */
  @NonNull
  public final EnterpriseBinding enterpriseInfo;

  /**
   * Wraps the view with id in_real_name, built by LinearLayoutBinding.bind during this class's
   * bind once that view has been found.
   */
  @NonNull
  public final LinearLayoutBinding realNameInfo;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentBar;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPostRecruit;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImagesCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private CircleDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPostRecruit, @NonNull BannerViewPager bvImages,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clImageBox,
      @NonNull CardView cvImagesCount, @NonNull EmptyView emptyView, @NonNull TextView etInput,
      @NonNull EnterpriseBinding enterpriseInfo, @NonNull LinearLayoutBinding realNameInfo,
      @NonNull ImageView ivAdd, @NonNull ImageView ivCollect, @NonNull ImageView ivComment,
      @NonNull ImageView ivHead, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPraise, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout llActionBar, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentBar, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPostRecruit, @NonNull LinearLayout llPraise, @NonNull NavBarView navBar,
      @NonNull RelativeLayout rlComments, @NonNull RecyclerView rvComments,
      @NonNull ScrollView scrollView2, @NonNull TextView tvAttention, @NonNull TextView tvCollect,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvImagesCount,
      @NonNull TextView tvName, @NonNull TextView tvPraise, @NonNull TextView tvPrice,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPostRecruit = btnPostRecruit;
    this.bvImages = bvImages;
    this.clImage = clImage;
    this.clImageBox = clImageBox;
    this.cvImagesCount = cvImagesCount;
    this.emptyView = emptyView;
    this.etInput = etInput;
    this.enterpriseInfo = enterpriseInfo;
    this.realNameInfo = realNameInfo;
    this.ivAdd = ivAdd;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPraise = ivPraise;
    this.linearLayout5 = linearLayout5;
    this.llActionBar = llActionBar;
    this.llAttention = llAttention;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llCommentBar = llCommentBar;
    this.llName = llName;
    this.llPostRecruit = llPostRecruit;
    this.llPraise = llPraise;
    this.navBar = navBar;
    this.rlComments = rlComments;
    this.rvComments = rvComments;
    this.scrollView2 = scrollView2;
    this.tvAttention = tvAttention;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvImagesCount = tvImagesCount;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent view: it passes a null parent and false. With a null
   * parent, LayoutInflater does not resolve the layout root's layout_* attributes against any
   * parent.
   */
  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself when asked. If
   * attachToParent is true the parent must be non-null, or addView is called on null and throws.
   * Passing the parent to inflate still lets the root's layout params be generated from it, even
   * when it is not attached.
   */
  @NonNull
  public static CircleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind runs whether or not the root was added to the parent, because the lookups
    // search only below the root.
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a ConstraintLayout. The cast in the
   * constructor call throws ClassCastException otherwise.
   */
  @NonNull
  public static CircleDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent only the earliest is
    // reported. For example, if both et_input and tv_time are missing, the exception names
    // et_input.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
      // when none has it; that null is what each check below tests.
      id = R.id.btn_post_recruit;
      Button btnPostRecruit = ViewBindings.findChildViewById(rootView, id);
      if (btnPostRecruit == null) {
        break missingId;
      }

      id = R.id.bv_images;
      BannerViewPager bvImages = ViewBindings.findChildViewById(rootView, id);
      if (bvImages == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_image_box;
      ConstraintLayout clImageBox = ViewBindings.findChildViewById(rootView, id);
      if (clImageBox == null) {
        break missingId;
      }

      id = R.id.cv_images_count;
      CardView cvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (cvImagesCount == null) {
        break missingId;
      }

      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_input;
      TextView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.in_enterprise;
      // The include is first found as a plain View and only then wrapped.
      View inEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (inEnterprise == null) {
        break missingId;
      }
      // EnterpriseBinding.bind casts this view to LinearLayout and looks up tv_enterprise inside
      // it. A missing tv_enterprise throws its own NullPointerException naming that id instead of
      // breaking out of this block.
      EnterpriseBinding enterpriseInfo = EnterpriseBinding.bind(inEnterprise);

      id = R.id.in_real_name;
      View inRealName = ViewBindings.findChildViewById(rootView, id);
      if (inRealName == null) {
        break missingId;
      }
      // Wrapped only after in_enterprise has been found and bound, so a missing in_enterprise is
      // reported before anything about in_real_name.
      LinearLayoutBinding realNameInfo = LinearLayoutBinding.bind(inRealName);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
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

      id = R.id.ll_attention;
      LinearLayout llAttention = ViewBindings.findChildViewById(rootView, id);
      if (llAttention == null) {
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

      id = R.id.ll_comment_bar;
      LinearLayout llCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (llCommentBar == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_post_recruit;
      LinearLayout llPostRecruit = ViewBindings.findChildViewById(rootView, id);
      if (llPostRecruit == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rl_comments;
      RelativeLayout rlComments = ViewBindings.findChildViewById(rootView, id);
      if (rlComments == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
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

      id = R.id.tv_images_count;
      TextView tvImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesCount == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Because the root is cast here, after all
      // lookups, a missing child view is reported ahead of a root of the wrong type.
      return new CircleDetailActivityBinding((ConstraintLayout) rootView, btnPostRecruit, bvImages,
          clImage, clImageBox, cvImagesCount, emptyView, etInput, enterpriseInfo, realNameInfo,
          ivAdd, ivCollect, ivComment, ivHead, ivImage, ivPlay, ivPraise, linearLayout5,
          llActionBar, llAttention, llCollect, llComment, llCommentBar, llName, llPostRecruit,
          llPraise, navBar, rlComments, rvComments, scrollView2, tvAttention, tvCollect, tvComment,
          tvContent, tvImagesCount, tvName, tvPraise, tvPrice, tvTime);
    }
    // Converts the numeric id to its full resource name, of the form package:id/entry, so the
    // exception names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it. A layout lacking a required view therefore fails at
    // bind time instead of on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
