/*
 * Gives typed access to the views of a news list item whose root is a LinearLayout: three
 * TextViews, two ImageViews, a CardView and a nested LinearLayout. inflate creates the item from
 * its layout resource, and bind collects the references before the private constructor stores
 * them. The root is reachable both through getRoot and through the newsItemLayout field, which
 * hold the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView newsClass;

  @NonNull
  public final TextView newsDetail;

  @NonNull
  public final LinearLayout newsDetailBox;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final CardView newsIconBox;

  /**
   * This is the same object as rootView, because bind sets it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout newsItemLayout;

  @NonNull
  public final TextView newsTitle;

  private NewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView newsClass, @NonNull TextView newsDetail,
      @NonNull LinearLayout newsDetailBox, @NonNull ImageView newsIcon,
      @NonNull CardView newsIconBox, @NonNull LinearLayout newsItemLayout,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.newsClass = newsClass;
    this.newsDetail = newsDetail;
    this.newsDetailBox = newsDetailBox;
    this.newsIcon = newsIcon;
    this.newsIconBox = newsIconBox;
    this.newsItemLayout = newsItemLayout;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater gets parent only to build layout params and false for attaching, so it returns
   * the item root instead of parent. Attaching happens here via addView, which needs a non-null
   * parent when attachToParent is true.
   */
  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in order and stop at the first null, leaving id on the missing view. If
   * news_detail is absent, for example, iv_menu and news_class pass and the error names
   * news_detail. The later views, including news_title, are never searched.
   */
  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.news_class;
      TextView newsClass = ViewBindings.findChildViewById(rootView, id);
      if (newsClass == null) {
        break missingId;
      }

      id = R.id.news_detail;
      TextView newsDetail = ViewBindings.findChildViewById(rootView, id);
      if (newsDetail == null) {
        break missingId;
      }

      id = R.id.news_detail_box;
      LinearLayout newsDetailBox = ViewBindings.findChildViewById(rootView, id);
      if (newsDetailBox == null) {
        break missingId;
      }

      id = R.id.news_icon;
      ImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      id = R.id.news_icon_box;
      CardView newsIconBox = ViewBindings.findChildViewById(rootView, id);
      if (newsIconBox == null) {
        break missingId;
      }

      // news_item_layout is the root itself, so it is taken by cast instead of a lookup among
      // children. A root that is not a LinearLayout fails here with ClassCastException, after six
      // lookups have already passed.
      LinearLayout newsItemLayout = (LinearLayout) rootView;

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      return new NewsItemBinding((LinearLayout) rootView, ivMenu, newsClass, newsDetail,
          newsDetailBox, newsIcon, newsIconBox, newsItemLayout, newsTitle);
    }
    // This resolves the id of the first view found missing into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
