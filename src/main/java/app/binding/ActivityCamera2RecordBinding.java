/*
 * Turns the activity_camera2_record layout into one object that holds the root RelativeLayout and
 * sixteen required child views as final fields. Both inflate overloads end in bind, which finds
 * each id in a fixed order. If every view is found, bind builds the binding through the private
 * constructor; if one is not, it throws. As a result, an instance never has a null field, and
 * callers never get a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.AutoFitTextureView;
import cn.zaltalia.app.ui.camera.ProgressView;

public final class ActivityCamera2RecordBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLightOn;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final ConstraintLayout rlTakePhoto;

  @NonNull
  public final ConstraintLayout rlTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final TextView tvBalanceTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final VideoView vvVideo;

  /**
   * The constructor is private, and bind calls it only after every lookup has succeeded, so each
   * argument really is non-null, as the annotations state.
   */
  private ActivityCamera2RecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFinish, @NonNull ImageView ivClose, @NonNull ImageView ivLightOn,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivTakePhoto,
      @NonNull LinearLayout llResult, @NonNull ProgressBar progressBar,
      @NonNull ProgressView progressView, @NonNull ConstraintLayout rlTakePhoto,
      @NonNull ConstraintLayout rlTime, @NonNull TextView textView,
      @NonNull AutoFitTextureView textureView, @NonNull TextView tvBalanceTime,
      @NonNull TextView tvCancel, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.ivClose = ivClose;
    this.ivLightOn = ivLightOn;
    this.ivPhoto = ivPhoto;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTakePhoto = ivTakePhoto;
    this.llResult = llResult;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.rlTakePhoto = rlTakePhoto;
    this.rlTime = rlTime;
    this.textView = textView;
    this.textureView = textureView;
    this.tvBalanceTime = tvBalanceTime;
    this.tvCancel = tvCancel;
    this.vvVideo = vvVideo;
  }

  /**
   * Returns the stored root as it is, without a new lookup. The return type is narrowed from View
   * to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the layout_ attributes on the
   * XML root are not turned into layout params.
   */
  @NonNull
  public static ActivityCamera2RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root. Attaching is done by hand below, so bind always gets the
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_camera2_record, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, including one inflated elsewhere.
   * findChildViewById searches below rootView, so the root itself never counts as a match for a
   * lookup.
   */
  @NonNull
  public static ActivityCamera2RecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id still set to the failed id. Checks run top to bottom, so if both iv_close and
    // vv_video are absent, only iv_close is reported.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_lightOn;
      ImageView ivLightOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLightOn == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_switchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_takePhoto;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_takePhoto;
      ConstraintLayout rlTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTakePhoto == null) {
        break missingId;
      }

      id = R.id.rl_time;
      ConstraintLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textureView;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_balanceTime;
      TextView tvBalanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups pass. If the layout root is not a
      // RelativeLayout, it then fails with a ClassCastException, not the missing-view error.
      return new ActivityCamera2RecordBinding((RelativeLayout) rootView, btnFinish, ivClose,
          ivLightOn, ivPhoto, ivSwitchCamera, ivTakePhoto, llResult, progressBar, progressView,
          rlTakePhoto, rlTime, textView, textureView, tvBalanceTime, tvCancel, vvVideo);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
