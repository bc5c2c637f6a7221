/*
 * Holds typed references to the views of the item_home_circle layout: a CardView root with head,
 * image, play and praise ImageViews, a praise LinearLayout, and content, name and praise
 * TextViews. inflate builds the tree and passes its root to bind. bind finds each child by ID in a
 * fixed order and throws a NullPointerException naming the first missing one, so every field of a
 * returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemHomeCircleBinding implements ViewBinding {
  private final CardView root;

  public final ImageView ivHead;

  public final ImageView ivImage;

  public final ImageView ivPlay;

  public final ImageView ivPraise;

  public final LinearLayout llPraise;

  /**
   * The same object as the root that getRoot returns; bind sets it from rootView rather than by a
   * lookup.
   */
  public final CardView cardView;

  public final TextView tvContent;

  public final TextView tvName;

  public final TextView tvPraise;

  private ItemHomeCircleBinding(CardView root, ImageView ivHead, ImageView ivImage, ImageView ivPlay,
      ImageView ivPraise, LinearLayout llPraise, CardView cardView, TextView tvContent,
      TextView tvName, TextView tvPraise) {
    this.root = root;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPraise = ivPraise;
    this.llPraise = llPraise;
    this.cardView = cardView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPraise = tvPraise;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Only this three-argument overload exists; parent is passed to the inflater for layout params
   * and must be non-null when attachToParent is true.
   */
  public static ItemHomeCircleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHomeCircleBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order: with iv_play and tv_name both absent, the exception
      // names iv_play.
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

      id = R.id.ll_praise;
      LinearLayout llPraise = ViewBindings.findChildViewById(rootView, id);
      if (llPraise == null) {
        break missingId;
      }

      // The cast sits mid-sequence, so a root that is not a CardView fails with ClassCastException
      // only after the first five children were found.
      CardView cardView = (CardView) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      return new ItemHomeCircleBinding((CardView) rootView, ivHead, ivImage, ivPlay, ivPraise,
          llPraise, cardView, tvContent, tvName, tvPraise);
    }
    // Resolves the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
