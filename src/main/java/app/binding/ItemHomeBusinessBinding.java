/*
 * Gives typed access to the item_home_business layout, a LinearLayout root with a TagFlowLayout,
 * an ImageView, a RelativeLayout, a RecyclerView, three TextViews and a plain View. The
 * three-argument inflate creates the tree and delegates to bind. bind looks up eight children by
 * id and takes the ninth reference, container, from the root itself. Any missing child aborts
 * construction with a NullPointerException naming that id, so a binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.flowlayout.TagFlowLayout;

public final class ItemHomeBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View divider;

  private ItemHomeBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tagFlow, @NonNull ImageView imageView,
      @NonNull RelativeLayout productLayout, @NonNull LinearLayout container,
      @NonNull RecyclerView productList, @NonNull TextView cityText, @NonNull TextView evaluateText,
      @NonNull TextView nameText, @NonNull View divider) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.imageView = imageView;
    this.productLayout = productLayout;
    this.container = container;
    this.productList = productList;
    this.cityText = cityText;
    this.evaluateText = evaluateText;
    this.nameText = nameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params. With attachToParent true, the root
    // is added to parent once, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_home_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBusinessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups go fl_tag, iv_image, rl_product, rv_product, tv_city, tv_evaluate, tv_name, view4.
    // If iv_image and tv_name were both gone, the message would name iv_image.
    missingId: {
      id = R.id.fl_tag;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast to LinearLayout. It sits between
      // lookups but cannot trigger the missing-id path.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_product;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // view4 is bound as a plain View, so any view type with that id is accepted here.
      id = R.id.view4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemHomeBusinessBinding((LinearLayout) rootView, tagFlow, imageView, productLayout,
          container, productList, cityText, evaluateText, nameText, divider);
    }
    // id holds the last id assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
