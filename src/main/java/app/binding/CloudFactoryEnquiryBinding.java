/*
 * Gives typed access to the views of the item_cloud_factory_enquiry layout. inflate builds the
 * view tree and hands its root to bind. bind looks up each required child by resource id and
 * passes them all to the private constructor. The LinearLayout root is exposed twice, through
 * getRoot and through rootContainer, so both refer to the same object. Every field is set once in
 * the constructor, so a binding only exists if all twelve child lookups succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class CloudFactoryEnquiryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnFactory;

  @NonNull
  public final Button btnView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up: bind casts the root view itself into this field, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private CloudFactoryEnquiryBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnFactory, @NonNull Button btnView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvName, @NonNull TextView tvNo, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnFactory = btnFactory;
    this.btnView = btnView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFactoryEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. A non-null
    // parent still supplies the root's layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_cloud_factory_enquiry, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFactoryEnquiryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before every lookup, so on a break it still holds the id that failed. For
    // example, if btn_end is found but btn_factory is not, the block exits with id equal to
    // R.id.btn_factory and the later lookups never run.
    missingId: {
      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_factory;
      Button btnFactory = ViewBindings.findChildViewById(rootView, id);
      if (btnFactory == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup. The cast throws ClassCastException if bind
      // was given a view that is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new CloudFactoryEnquiryBinding((LinearLayout) rootView, btnEnd, btnFactory, btnView,
          ivImage, llContent, rootContainer, tvName, tvNo, tvNum, tvPrice, tvState, tvTime, tvView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
