/*
 * Gives typed access to the item_home_business_pro layout, a LinearLayout root holding a
 * TagFlowLayout, a rank ImageView, two LinearLayouts, a RelativeLayout, a RecyclerView, eight
 * TextViews and a plain View line. The three-argument inflate inflates it and passes the root to
 * bind. bind resolves fifteen children by id and sets container to the root itself. The binding is
 * only created when all fifteen lookups succeed; the first failure throws a NullPointerException
 * naming that id. The sixteen public fields are final and set once in the private constructor.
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

public final class ItemHomeBusinessProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RelativeLayout imagesLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView factoryText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final View deliveryLine;

  /**
   * Only bind calls this constructor, after every looked-up argument has been checked against
   * null.
   */
  private ItemHomeBusinessProBinding(@NonNull LinearLayout rootView, @NonNull TagFlowLayout tagFlow,
      @NonNull ImageView rankImage, @NonNull LinearLayout evaluateLayout,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout imagesLayout,
      @NonNull LinearLayout container, @NonNull RecyclerView imageList, @NonNull TextView cityText,
      @NonNull TextView classText, @NonNull TextView customerText, @NonNull TextView deliveryText,
      @NonNull TextView evaluateText, @NonNull TextView factoryText, @NonNull TextView nameText,
      @NonNull TextView yearText, @NonNull View deliveryLine) {
    this.rootView = rootView;
    this.tagFlow = tagFlow;
    this.rankImage = rankImage;
    this.evaluateLayout = evaluateLayout;
    this.infoLayout = infoLayout;
    this.imagesLayout = imagesLayout;
    this.container = container;
    this.imageList = imageList;
    this.cityText = cityText;
    this.classText = classText;
    this.customerText = customerText;
    this.deliveryText = deliveryText;
    this.evaluateText = evaluateText;
    this.factoryText = factoryText;
    this.nameText = nameText;
    this.yearText = yearText;
    this.deliveryLine = deliveryLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBusinessProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false, so parent contributes layout params only. When
    // attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_home_business_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBusinessProBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before looking it up, so a break leaves id naming the failed
    // view. For example, a missing tv_delivery stops the scan at the tenth of fifteen lookups, and
    // the later five are never checked.
    missingId: {
      id = R.id.fl_tag;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.rl_images;
      RelativeLayout imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout, not a looked-up child, so it always equals
      // getRoot() and cannot cause a break.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_images;
      // Typed locals cast the generic lookup result, so a view of another type under rv_images or
      // any other id throws ClassCastException rather than taking the missing-id path.
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.tv_factory;
      TextView factoryText = ViewBindings.findChildViewById(rootView, id);
      if (factoryText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // v_delivery_line is kept as a plain View, so its type is not constrained.
      id = R.id.v_delivery_line;
      View deliveryLine = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the eight TextViews, so a swap would still compile.
      return new ItemHomeBusinessProBinding((LinearLayout) rootView, tagFlow, rankImage,
          evaluateLayout, infoLayout, imagesLayout, container, imageList, cityText, classText,
          customerText, deliveryText, evaluateText, factoryText, nameText, yearText, deliveryLine);
    }
    // getResourceName expands the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
