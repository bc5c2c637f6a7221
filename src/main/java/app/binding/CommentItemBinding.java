/*
 * Resolves the views of one comment row: author avatar, name and time, the menu icon, the content
 * block, the praise icon with its count, and a nested replies list in its own container. inflate
 * creates the row from its layout without attaching it, optionally adds it to the parent, and
 * passes it to bind. bind fetches all eleven children by id in a fixed order and either returns a
 * holder with every field set or throws naming the first absent id. The holder keeps no state
 * beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * Binding for item_comment: one comment with its author, praise and menu, and the replies list.
 */
public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llPraise;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  /**
   * Container around rvComments; both are required, so a layout that drops this wrapper fails in
   * bind even if the list itself is present.
   */
  @NonNull
  public final RelativeLayout rlComments;

  /**
   * The nested replies list; this binding only finds it, so its adapter and layout manager must be
   * set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView rvComments;

  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull LinearLayout llPraise,
      @NonNull ImageView ivPraise, @NonNull TextView tvPraise, @NonNull RelativeLayout rlComments,
      @NonNull RecyclerView rvComments) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.ivMenu = ivMenu;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.llPraise = llPraise;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
    this.rlComments = rlComments;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root the parent's layout params
    // without adding it, which is the form a RecyclerView item needs because the list adds its
    // children itself.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the constructor's argument order, so with ll_praise and rv_comments both
    // absent the error names ll_praise.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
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
      // The ConstraintLayout cast comes last, after every child is found; a root of another type
      // fails with ClassCastException, not the missing-view message.
      return new CommentItemBinding((ConstraintLayout) rootView, ivHead, tvName, tvTime, ivMenu,
          llContent, tvContent, llPraise, ivPraise, tvPraise, rlComments, rvComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
