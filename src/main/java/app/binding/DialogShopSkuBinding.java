/*
 * Exposes the views of the sku picker dialog: a card-framed picture, the price, a close area, the
 * sku list, a quantity stepper made of subtract and add containers around a number field, and the
 * confirm button. The one-argument inflate delegates with no parent; the three-argument inflate
 * creates the tree, optionally attaches it, and hands it to bind. bind finds ten children in order
 * and fails on the first missing id. The binding wires no listeners; the stepper and confirm
 * behaviour are set up by whoever holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.zaltalia.app.R;

/**
 * Binding for dialog_shop_sku: picture and price of the chosen sku, the sku list, the number
 * stepper and the confirm button.
 */
public final class DialogShopSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not follow the layout ids: imageCard is cv_image, priceText is tv_price,
   * skuList is rv_sku, subtractDivider is v_subtract, numberInput is et_number; renaming a layout
   * id means changing the matching lookup in bind, not the field.
   */
  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final RecyclerView skuList;

  @NonNull
  public final LinearLayout subtractContainer;

  /**
   * Typed as plain View because bind looks it up as View, so any widget type under v_subtract
   * satisfies it.
   */
  @NonNull
  public final View subtractDivider;

  /**
   * The binding does no parsing or range check on the entered quantity; it only exposes the
   * EditText.
   */
  @NonNull
  public final EditText numberInput;

  @NonNull
  public final LinearLayout addContainer;

  @NonNull
  public final Button confirmButton;

  private DialogShopSkuBinding(@NonNull ConstraintLayout rootView, @NonNull CardView imageCard,
      @NonNull ImageView imageView, @NonNull TextView priceText, @NonNull LinearLayout closeLayout,
      @NonNull RecyclerView skuList, @NonNull LinearLayout subtractContainer,
      @NonNull View subtractDivider, @NonNull EditText numberInput,
      @NonNull LinearLayout addContainer, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.imageView = imageView;
    this.priceText = priceText;
    this.closeLayout = closeLayout;
    this.skuList = skuList;
    this.subtractContainer = subtractContainer;
    this.subtractDivider = subtractDivider;
    this.numberInput = numberInput;
    this.addContainer = addContainer;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the three-argument form never dereferences
    // parent on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shop_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopSkuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With v_subtract and et_number both absent the error names v_subtract, since lookups run in
    // constructor order.
    missingId: {
      id = R.id.cv_image;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.rv_sku;
      RecyclerView skuList = ViewBindings.findChildViewById(rootView, id);
      if (skuList == null) {
        break missingId;
      }

      id = R.id.ll_subtract;
      LinearLayout subtractContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtractContainer == null) {
        break missingId;
      }

      id = R.id.v_subtract;
      View subtractDivider = ViewBindings.findChildViewById(rootView, id);
      if (subtractDivider == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout addContainer = ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      return new DialogShopSkuBinding((ConstraintLayout) rootView, imageCard, imageView, priceText,
          closeLayout, skuList, subtractContainer, subtractDivider, numberInput, addContainer,
          confirmButton);
    }
    // getResourceName converts the int id back to its package:id/entry form, so a missing rv_sku
    // is reported as package:id/rv_sku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
