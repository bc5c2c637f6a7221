/*
 * Holds typed references to the views of the activity_online_resume layout: a root LinearLayout
 * with a navigation bar, a head image, a SeekBar and many LinearLayout sections and TextViews.
 * Either inflate overload builds the tree from that layout and hands the root to bind. bind looks
 * up each required child by ID in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names its resource. A binding that bind returns therefore
 * has all of its fields non-null, and each refers to a view inside the one tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.NavBarView;

public final class ActivityOnlineResumeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; rootLayout refers to the same object, because bind
   * passes rootView for both.
   */
  private final LinearLayout root;

  public final ImageView ivHead;

  public final LinearLayout llBaseInfo;

  public final LinearLayout llBasic;

  public final LinearLayout llInfoAdd;

  public final LinearLayout llIntent;

  public final LinearLayout llIntentAdd;

  public final LinearLayout llIntentInfo;

  public final LinearLayout llIntrInfo;

  public final LinearLayout llIntrRecord;

  public final LinearLayout llIntroduction;

  public final LinearLayout llIntroductionAdd;

  /**
   * Not looked up by ID: bind sets it to rootView itself, so it equals getRoot().
   */
  public final LinearLayout rootLayout;

  public final NavBarView navBar;

  public final SeekBar pbIntr;

  public final TextView tvDuration;

  public final TextView tvEmail;

  public final TextView tvIntr;

  public final TextView tvName;

  public final TextView tvPhone;

  public final TextView tvPosName;

  public final TextView tvProgress;

  public final TextView tvSalary;

  public final TextView tvWorkSpace;

  public final TextView tvWorkType;

  private ActivityOnlineResumeBinding(LinearLayout root, ImageView ivHead, LinearLayout llBaseInfo,
      LinearLayout llBasic, LinearLayout llInfoAdd, LinearLayout llIntent,
      LinearLayout llIntentAdd, LinearLayout llIntentInfo, LinearLayout llIntrInfo,
      LinearLayout llIntrRecord, LinearLayout llIntroduction, LinearLayout llIntroductionAdd,
      LinearLayout rootLayout, NavBarView navBar, SeekBar pbIntr, TextView tvDuration,
      TextView tvEmail, TextView tvIntr, TextView tvName, TextView tvPhone, TextView tvPosName,
      TextView tvProgress, TextView tvSalary, TextView tvWorkSpace, TextView tvWorkType) {
    this.root = root;
    this.ivHead = ivHead;
    this.llBaseInfo = llBaseInfo;
    this.llBasic = llBasic;
    this.llInfoAdd = llInfoAdd;
    this.llIntent = llIntent;
    this.llIntentAdd = llIntentAdd;
    this.llIntentInfo = llIntentInfo;
    this.llIntrInfo = llIntrInfo;
    this.llIntrRecord = llIntrRecord;
    this.llIntroduction = llIntroduction;
    this.llIntroductionAdd = llIntroductionAdd;
    this.rootLayout = rootLayout;
    this.navBar = navBar;
    this.pbIntr = pbIntr;
    this.tvDuration = tvDuration;
    this.tvEmail = tvEmail;
    this.tvIntr = tvIntr;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPosName = tvPosName;
    this.tvProgress = tvProgress;
    this.tvSalary = tvSalary;
    this.tvWorkSpace = tvWorkSpace;
    this.tvWorkType = tvWorkType;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityOnlineResumeBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so its layout_
    // attributes are not applied until it is added to some container.
    return inflate(inflater, null, false);
  }

  public static ActivityOnlineResumeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_online_resume, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOnlineResumeBinding bind(View rootView) {
    // id always holds the ID of the most recent lookup, so when a lookup returns null and breaks
    // out of the labeled block, the code after it reports exactly that missing ID.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The order of these lookups decides which ID is reported when several are missing: with
      // both iv_head and tv_name absent, only iv_head is named.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_basic;
      LinearLayout llBasic = ViewBindings.findChildViewById(rootView, id);
      if (llBasic == null) {
        break missingId;
      }

      id = R.id.ll_info_add;
      LinearLayout llInfoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llInfoAdd == null) {
        break missingId;
      }

      id = R.id.ll_intent;
      LinearLayout llIntent = ViewBindings.findChildViewById(rootView, id);
      if (llIntent == null) {
        break missingId;
      }

      id = R.id.ll_intent_add;
      LinearLayout llIntentAdd = ViewBindings.findChildViewById(rootView, id);
      if (llIntentAdd == null) {
        break missingId;
      }

      id = R.id.ll_intent_info;
      LinearLayout llIntentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIntentInfo == null) {
        break missingId;
      }

      id = R.id.ll_intr_info;
      LinearLayout llIntrInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIntrInfo == null) {
        break missingId;
      }

      id = R.id.ll_intr_record;
      LinearLayout llIntrRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIntrRecord == null) {
        break missingId;
      }

      id = R.id.ll_introduction;
      LinearLayout llIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llIntroduction == null) {
        break missingId;
      }

      id = R.id.ll_introduction_add;
      LinearLayout llIntroductionAdd = ViewBindings.findChildViewById(rootView, id);
      if (llIntroductionAdd == null) {
        break missingId;
      }

      // The root is taken as rootLayout by a cast, not by a lookup; if the layout's root is not a
      // LinearLayout, this throws ClassCastException rather than the missing-ID
      // NullPointerException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.pb_intr;
      SeekBar pbIntr = ViewBindings.findChildViewById(rootView, id);
      if (pbIntr == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_intr;
      TextView tvIntr = ViewBindings.findChildViewById(rootView, id);
      if (tvIntr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pos_name;
      TextView tvPosName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_salary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      id = R.id.tv_work_space;
      TextView tvWorkSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkSpace == null) {
        break missingId;
      }

      id = R.id.tv_work_type;
      TextView tvWorkType = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; many adjacent parameters
      // share a type (LinearLayout, TextView), so a swap would compile but bind the wrong view.
      return new ActivityOnlineResumeBinding((LinearLayout) rootView, ivHead, llBaseInfo, llBasic,
          llInfoAdd, llIntent, llIntentAdd, llIntentInfo, llIntrInfo, llIntrRecord, llIntroduction,
          llIntroductionAdd, rootLayout, navBar, pbIntr, tvDuration, tvEmail, tvIntr, tvName,
          tvPhone, tvPosName, tvProgress, tvSalary, tvWorkSpace, tvWorkType);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
