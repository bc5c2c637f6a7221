/*
 * Inflates or wraps the item_home_news layout and gathers four required children plus the
 * LinearLayout root, which is exposed again as container. bind looks up iv_menu, news_class,
 * news_icon and news_title in that order. It builds the binding only when all four exist, and
 * otherwise throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

public final class ItemHomeNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView newsClass;

  @NonNull
  public final ImageView newsIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView newsTitle;

  private ItemHomeNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull TextView newsClass, @NonNull ImageView newsIcon, @NonNull LinearLayout container,
      @NonNull TextView newsTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.newsClass = newsClass;
    this.newsIcon = newsIcon;
    this.container = container;
    this.newsTitle = newsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches. The attach is done
    // separately, so bind always gets the item root.
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id on the failed lookup. For example, with news_class and news_title both
    // absent, the message names only news_class.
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

      id = R.id.news_icon;
      ImageView newsIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsIcon == null) {
        break missingId;
      }

      // A direct cast, not a lookup. It runs after news_icon is found and before news_title is
      // searched, so a wrong root type throws a ClassCastException at this point.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      // container is the same object as the root argument, which was cast twice.
      return new ItemHomeNewsBinding((LinearLayout) rootView, ivMenu, newsClass, newsIcon,
          container, newsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
