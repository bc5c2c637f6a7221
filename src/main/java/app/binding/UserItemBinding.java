/*
 * Wraps an inflated item_user row and exposes its head image, three text views and two included
 * layouts as fields. inflate inflates unattached, adds to a parent only on request and calls bind.
 * bind finds each child in order. For each of the two included layouts, it first finds the
 * included root by id, then hands it to that layout's own binding class and stores the nested
 * binding instead of the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * Binding for item_user, a user row in the search results: head, name, id, the real-name and
 * enterprise badges (included layouts) and the message button.
 */
public final class UserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  /**
   * Holds the nested binding built from the view with id in_real_name, not the view itself.
   */
  @NonNull
  public final LinearLayoutBinding inRealName;

  /**
   * Likewise built from the view with id in_enterprise.
   */
  @NonNull
  public final EnterpriseBinding inEnterprise;

  @NonNull
  public final TextView tvMessage;

  private UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvName, @NonNull TextView tvId, @NonNull LinearLayoutBinding inRealName,
      @NonNull EnterpriseBinding inEnterprise, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvId = tvId;
    this.inRealName = inRealName;
    this.inEnterprise = inEnterprise;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the row's own root is returned for bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.in_real_name;
      View inRealName = ViewBindings.findChildViewById(rootView, id);
      if (inRealName == null) {
        break missingId;
      }
      // The included root is checked for null before being passed on, so a missing include takes
      // the missing-view path here; anything thrown inside the nested bind is not caught and
      // leaves this method with that exception.
      LinearLayoutBinding binding_inRealName = LinearLayoutBinding.bind(inRealName);

      id = R.id.in_enterprise;
      View inEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (inEnterprise == null) {
        break missingId;
      }
      // Runs only after the real-name include was bound, so when both includes are absent the
      // error names in_real_name.
      EnterpriseBinding binding_inEnterprise = EnterpriseBinding.bind(inEnterprise);

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      return new UserItemBinding((ConstraintLayout) rootView, ivHead, tvName, tvId,
          binding_inRealName, binding_inEnterprise, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
