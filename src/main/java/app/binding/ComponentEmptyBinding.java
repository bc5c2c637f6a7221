/*
 * Gives typed access to the component_empty layout: a ConstraintLayout root with an icon
 * ImageView, an inner LinearLayout, a ProgressBar and a tips TextView. The two inflate overloads
 * create the tree and delegate to bind. bind checks the four children in order and either returns
 * the binding or throws for the first one missing. Showing or hiding these views is left to
 * callers, which reach them through the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ComponentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView tipsText;

  private ComponentEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout emptyLayout, @NonNull ProgressBar loadingBar,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.icon = icon;
    this.emptyLayout = emptyLayout;
    this.loadingBar = loadingBar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is inflated detached and
    // added by hand below.
    View root = inflater.inflate(R.layout.component_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is iv_icon, ll_empty, pb_loading, tv_tips. For example, a layout lacking
    // pb_loading breaks out with id set to pb_loading, even if tv_tips is also missing.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      return new ComponentEmptyBinding((ConstraintLayout) rootView, icon, emptyLayout, loadingBar,
          tipsText);
    }
    // Only reached through a break, so id always names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
