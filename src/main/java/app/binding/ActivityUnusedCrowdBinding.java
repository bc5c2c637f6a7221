/*
 * Binds the views of the activity_unused_crowd layout to typed fields. inflate inflates the layout
 * and passes its root to bind. bind looks up ten required children by id in a fixed order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. The root must be a ConstraintLayout and is stored both as rootView and as
 * rootContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

public final class ActivityUnusedCrowdBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same object as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView nextCard;

  @NonNull
  public final CardView preCard;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Filled from the root view itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView preText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private ActivityUnusedCrowdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView nextCard,
      @NonNull CardView preCard, @NonNull ImageView qrCodeImage,
      @NonNull ConstraintLayout rootContainer, @NonNull NavBarView navBar,
      @NonNull TextView nextText, @NonNull TextView preText, @NonNull TextView subTitleText,
      @NonNull TextView tipText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.nextCard = nextCard;
    this.preCard = preCard;
    this.qrCodeImage = qrCodeImage;
    this.rootContainer = rootContainer;
    this.navBar = navBar;
    this.nextText = nextText;
    this.preText = preText;
    this.subTitleText = subTitleText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnusedCrowdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnusedCrowdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while the parent
    // can still supply layout parameters.
    View root = inflater.inflate(R.layout.activity_unused_crowd, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnusedCrowdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress; for example, if cl_content and cv_next are found but
    // cv_pre is not, the block is left with id equal to R.id.cv_pre, and that is the name
    // reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cv_next;
      // The generic lookup casts at assignment, so a view with this id that is not a CardView
      // throws ClassCastException instead of being treated as missing.
      CardView nextCard = ViewBindings.findChildViewById(rootView, id);
      if (nextCard == null) {
        break missingId;
      }

      id = R.id.cv_pre;
      CardView preCard = ViewBindings.findChildViewById(rootView, id);
      if (preCard == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type fails here with ClassCastException, and the
      // step never breaks out of the block.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, once as rootView and
      // once as rootContainer.
      return new ActivityUnusedCrowdBinding((ConstraintLayout) rootView, contentLayout, nextCard,
          preCard, qrCodeImage, rootContainer, navBar, nextText, preText, subTitleText, tipText,
          titleText);
    }
    // The numeric id is turned into its full resource name, so the exception names the missing
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
