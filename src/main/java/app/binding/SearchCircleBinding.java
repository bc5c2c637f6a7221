/*
 * Binds the item_search_circle layout, rooted at a LinearLayout, to ten typed fields: a CardView,
 * two ImageViews, three LinearLayouts, a RelativeLayout, a RecyclerView and two TextViews. inflate
 * builds the tree and passes its root to bind. bind looks up nine children by id and takes
 * llContent from the root itself before calling the private constructor, so llContent and getRoot
 * give the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class SearchCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llBox1;

  @NonNull
  public final LinearLayout llBox2;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  private SearchCircleBinding(@NonNull LinearLayout rootView, @NonNull CardView cvPhoto,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull LinearLayout llBox1,
      @NonNull LinearLayout llBox2, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlImages, @NonNull RecyclerView rvImages, @NonNull TextView tvContent,
      @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.cvPhoto = cvPhoto;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.llBox1 = llBox1;
    this.llBox2 = llBox2;
    this.llContent = llContent;
    this.rlImages = rlImages;
    this.rvImages = rvImages;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root. A non-null parent still provides its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_search_circle, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the current lookup. If cv_photo and iv_photo are found but iv_play is not, the
    // break leaves id at R.id.iv_play and nothing after it is searched.
    missingId: {
      id = R.id.cv_photo;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_box1;
      LinearLayout llBox1 = ViewBindings.findChildViewById(rootView, id);
      if (llBox1 == null) {
        break missingId;
      }

      id = R.id.ll_box2;
      LinearLayout llBox2 = ViewBindings.findChildViewById(rootView, id);
      if (llBox2 == null) {
        break missingId;
      }

      // No lookup: the root is cast and stored. For a non-LinearLayout root this throws
      // ClassCastException here, before rl_images is searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_images;
      RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
      if (rlImages == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      // Repeats the cast already done for llContent, so the rootView and llContent fields hold the
      // same reference.
      return new SearchCircleBinding((LinearLayout) rootView, cvPhoto, ivPhoto, ivPlay, llBox1,
          llBox2, llContent, rlImages, rvImages, tvContent, tvContent2);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
