/*
 * bind resolves sixteen children of activity_user in a fixed order and wraps the two included
 * sections in their own binding objects. It either returns a binding with all of them or throws
 * for the first id not found. Both inflate overloads inflate the layout unattached, add it to
 * parent when asked and then call bind, so every path to a binding goes through the same checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.EmptyView;
import cn.zaltalia.app.components.NavBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for activity_user, a user's page: a collapsing header with the profile and the follow
 * and message actions, over the list of the user's posts.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Fields are named for their role rather than their id: headImage is iv_head, addButton is
   * iv_add and releaseList is rv_release.
   */
  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView idText;

  /**
   * Not a view but the binding of the included section under in_real_name, built by
   * LinearLayoutBinding.bind.
   */
  @NonNull
  public final LinearLayoutBinding realNameInfo;

  /**
   * Binding of the included section under in_enterprise, built by EnterpriseBinding.bind.
   */
  @NonNull
  public final EnterpriseBinding enterpriseInfo;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final LinearLayout attentionLayout;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final NavBarView navBar;

  @NonNull
  public final RecyclerView releaseList;

  @NonNull
  public final EmptyView emptyView;

  private ActivityUserBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView headImage,
      @NonNull TextView nameText, @NonNull TextView idText,
      @NonNull LinearLayoutBinding realNameInfo, @NonNull EnterpriseBinding enterpriseInfo,
      @NonNull TextView introduceText, @NonNull TextView likeText,
      @NonNull LinearLayout attentionLayout, @NonNull ImageView addButton,
      @NonNull TextView attentionText, @NonNull TextView messageText, @NonNull NavBarView navBar,
      @NonNull RecyclerView releaseList, @NonNull EmptyView emptyView) {
    // Every reference is stored as given; the binding keeps no other state and does no lookups
    // after construction.
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.headImage = headImage;
    this.nameText = nameText;
    this.idText = idText;
    this.realNameInfo = realNameInfo;
    this.enterpriseInfo = enterpriseInfo;
    this.introduceText = introduceText;
    this.likeText = likeText;
    this.attentionLayout = attentionLayout;
    this.addButton = addButton;
    this.attentionText = attentionText;
    this.messageText = messageText;
    this.navBar = navBar;
    this.releaseList = releaseList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the layout is inflated
    // unattached first.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups below is the order of failure reporting: if tv_like and nav_bar are
    // both absent, only tv_like is named.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById's result is cast to the variable's type, so a view of another class
      // under app_bar throws ClassCastException rather than the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.in_real_name;
      // The include is looked up as a plain View by its include id. Only its presence is checked
      // here; its inner views are left to the nested bind below.
      View realNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (realNameInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces ahead of
      // any missing id later in this method.
      LinearLayoutBinding binding_realNameInfo = LinearLayoutBinding.bind(realNameInfo);

      id = R.id.in_enterprise;
      View enterpriseInfo = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseInfo == null) {
        break missingId;
      }
      // Same pattern for the enterprise section; it is reached only after the real-name section
      // has bound.
      EnterpriseBinding binding_enterpriseInfo = EnterpriseBinding.bind(enterpriseInfo);

      id = R.id.tv_introduce;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      LinearLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      NavBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.rv_release;
      RecyclerView releaseList = ViewBindings.findChildViewById(rootView, id);
      if (releaseList == null) {
        break missingId;
      }

      // empty is the last required child; reaching the return means all sixteen lookups succeeded.
      id = R.id.empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout; a different root class throws ClassCastException
      // only here, after every child lookup has passed.
      return new ActivityUserBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          headImage, nameText, idText, binding_realNameInfo, binding_enterpriseInfo, introduceText,
          likeText, attentionLayout, addButton, attentionText, messageText, navBar, releaseList,
          emptyView);
    }
    // id still holds the last value assigned, the one whose lookup failed; getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
