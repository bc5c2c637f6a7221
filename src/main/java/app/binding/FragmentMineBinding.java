/*
 * Holds typed references to the views of the fragment_mine layout, whose root must be a
 * CoordinatorLayout. inflate builds the tree against the given parent, attaches it only when
 * asked, and passes the root to bind. bind finds each required child by id in a fixed order, wraps
 * the two included views in_enterprise and in_real_name in their own binding classes, and throws a
 * NullPointerException naming the first child it cannot find. Only after every lookup succeeds
 * does it call the private constructor, so a returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.zaltalia.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view given to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Holds a binding object, not a View: bind passes the found in_enterprise view to
   * EnterpriseBinding.bind and stores what that returns.
   */
  @NonNull
  public final EnterpriseBinding inEnterprise;

  /**
   * Likewise a binding object, built by LinearLayoutBinding.bind from the view with id
   * in_real_name.
   */
  @NonNull
  public final LinearLayoutBinding inRealName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHeaderUser;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TabLayout tabView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGetLike;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 vpView;

  /**
   * Private, so bind is the only caller, and it passes values only after each lookup returned
   * non-null.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull EnterpriseBinding inEnterprise, @NonNull LinearLayoutBinding inRealName,
      @NonNull ImageView ivHead, @NonNull LinearLayout linearLayout14,
      @NonNull LinearLayout llDeliver, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llHeaderUser, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llRealName, @NonNull LinearLayout llResume,
      @NonNull LinearLayout llSetting, @NonNull TabLayout tabView,
      @NonNull TextView tvComment, @NonNull TextView tvGetLike, @NonNull TextView tvId,
      @NonNull TextView tvIntroduce, @NonNull TextView tvLike, @NonNull TextView tvName,
      @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.inEnterprise = inEnterprise;
    this.inRealName = inRealName;
    this.ivHead = ivHead;
    this.linearLayout14 = linearLayout14;
    this.llDeliver = llDeliver;
    this.llHeader = llHeader;
    this.llHeaderUser = llHeaderUser;
    this.llOrder = llOrder;
    this.llRealName = llRealName;
    this.llResume = llResume;
    this.llSetting = llSetting;
    this.tabView = tabView;
    this.tvComment = tvComment;
    this.tvGetLike = tvGetLike;
    this.tvId = tvId;
    this.tvIntroduce = tvIntroduce;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with parent lets the inflater give the root layout
    // parameters for the parent's type without attaching it.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException from
    // the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block gives one exit for all failures. Each step sets id before its lookup, so
   * when a break leaves the block, id names exactly the child that was not found, and later
   * children are never searched.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.in_enterprise;
      // Looked up as a plain View. The null check runs before binding, so an absent include is
      // reported by its own id.
      View inEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (inEnterprise == null) {
        break missingId;
      }
      // Binds the included view right away, before the remaining lookups, so the included binding
      // is built only when in_enterprise exists.
      EnterpriseBinding binding_inEnterprise = EnterpriseBinding.bind(inEnterprise);

      id = R.id.in_real_name;
      View inRealName = ViewBindings.findChildViewById(rootView, id);
      if (inRealName == null) {
        break missingId;
      }
      // Same pattern as in_enterprise: the included view is wrapped in LinearLayoutBinding once
      // the null check passes.
      LinearLayoutBinding binding_inRealName = LinearLayoutBinding.bind(inRealName);

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.ll_deliver;
      LinearLayout llDeliver = ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_header_user;
      LinearLayout llHeaderUser = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderUser == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tab_view;
      TabLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_get_like;
      TextView tvGetLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLike == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vp_view;
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all lookups, so a root of another
      // ViewGroup type passes every lookup and then fails with ClassCastException.
      return new FragmentMineBinding((CoordinatorLayout) rootView, appbar, collapsingToolbarLayout,
          binding_inEnterprise, binding_inRealName, ivHead, linearLayout14, llDeliver, llHeader,
          llHeaderUser, llOrder, llRealName, llResume, llSetting, tabView, tvComment, tvGetLike,
          tvId, tvIntroduce, tvLike, tvName, vpView);
    }
    // Reached only by a break. For example, if ll_order is absent but every earlier child exists,
    // id equals R.id.ll_order and the message ends with that id's resource name, in
    // package:id/ll_order form.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended after the fixed prefix; the exception is unchecked, so callers
    // of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
