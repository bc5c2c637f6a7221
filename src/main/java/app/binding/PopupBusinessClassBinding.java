/*
 * Wraps the views of the popup_business_class layout: a LinearLayout, a RecyclerView, two
 * background Views, and the root exposed again as parent. inflate builds the tree and hands it to
 * bind, which resolves each child by id, casts the root to ConstraintLayout and constructs the
 * binding. If any child is missing, a NullPointerException carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class PopupBusinessClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTabContent;

  /**
   * The root itself, taken by casting rootView in bind; getRoot returns the same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final View vTabBg;

  @NonNull
  public final View vTabContentBg;

  private PopupBusinessClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTabContent, @NonNull ConstraintLayout parent,
      @NonNull RecyclerView rvTag, @NonNull View vTabBg, @NonNull View vTabContentBg) {
    this.rootView = rootView;
    this.llTabContent = llTabContent;
    this.parent = parent;
    this.rvTag = rvTag;
    this.vTabBg = vTabBg;
    this.vTabContentBg = vTabContentBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBusinessClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBusinessClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so it depends only on attachToParent; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.popup_business_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBusinessClassBinding bind(@NonNull View rootView) {
    int id;
    // Any null search breaks out with id still set to the searched id. For example, a tree without
    // v_tab_bg fails after ll_tab_content and rv_tag are found.
    missingId: {
      id = R.id.ll_tab_content;
      LinearLayout llTabContent = ViewBindings.findChildViewById(rootView, id);
      if (llTabContent == null) {
        break missingId;
      }

      // Cast between the first and second searches, so a non-ConstraintLayout root throws
      // ClassCastException once ll_tab_content is found.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      // Both background views are typed as plain View, so any view class with these ids passes.
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.v_tab_content_bg;
      View vTabContentBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabContentBg == null) {
        break missingId;
      }

      return new PopupBusinessClassBinding((ConstraintLayout) rootView, llTabContent, parent,
          rvTag, vTabBg, vTabContentBg);
    }
    // Reached only via a break; the message ends with the resource name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
