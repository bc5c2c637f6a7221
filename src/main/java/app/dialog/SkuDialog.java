/*
 * Bottom sheet for choosing a product variant and a quantity before paying or adding to the cart.
 * The caller sets the variant list, the current variant and the mode before showing, and onCreate
 * fills in the image, price and property list. The quantity field drives the rest: its text
 * watcher recomputes the total and the pay label, and the minus and plus buttons step it between
 * the variant's minimum and its stock. A later setSku call repaints the image and price for the
 * current quantity, and the confirm button passes mode and quantity to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopSkuInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.adapter.PropertyAdapter;
import app.binding.DialogShopSkuBinding;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;

public class SkuDialog extends Dialog {
    private PropertyAdapter adapter;
    private OnSkuSubmitListener listener;
    private DialogShopSkuBinding binding;
    private Context context;
    private ShopSkuInfo.ShopProductSku sku;
    private List skus;
    private PropertyAdapter.OnPropertyValueClickListener adapterListener;
    // 0: pay now, 1: add to cart
    private int mode = 0;

    public SkuDialog(Context context) {
        super(context, R.style.DialogSkuTheme);
    }

    public SkuDialog setListener(OnSkuSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only stores the list and, once the adapter exists, notifies it; onCreate builds the adapter
     * from this list.
     */
    public SkuDialog setSkus(List skus) {
        this.skus = skus;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Before onCreate it only stores the variant for onCreate to read; afterwards it also repaints
     * the image and prices for the quantity already typed. Example: SalePrice 12.5 with 3 in the
     * field shows 37.50.
     */
    public SkuDialog setSku(ShopSkuInfo.ShopProductSku sku) {
        this.sku = sku;
        if (binding != null) {
            String number = binding.numberInput.getText().toString();
            // A variant without a picture hides the image card instead of showing the placeholder.
            if (AppUtils.isEmpty(sku.ProductSkuPic)) {
                binding.imageCard.setVisibility(View.GONE);
            } else {
                binding.imageCard.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(sku.ProductSkuPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                        .placeholder(R.drawable.icon_image_placeholder)
                        .into(binding.imageView);
            }
            // In add-to-cart mode the button keeps its fixed label; only the pay label carries the
            // total.
            if (mode == 0) {
                binding.confirmButton.setText(String.format("立即支付￥%.2f", sku.SalePrice * parseQuantity(number)));
            }
            binding.priceText.setText(String.format("%.2f", sku.SalePrice * parseQuantity(number)));
        }
        return this;
    }

    public SkuDialog setAdapterListener(PropertyAdapter.OnPropertyValueClickListener listener) {
        this.adapterListener = listener;
        return this;
    }

    public SkuDialog setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        binding = DialogShopSkuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // sku must be set before the dialog is shown, since it is read here without a check. These
        // texts use the single-unit price; setting the minimum quantity below recomputes them.
        if (mode == 0) {
            binding.confirmButton.setText(String.format("立即支付￥%.2f", sku.SalePrice));
        } else if (mode == 1) {
            binding.confirmButton.setText("加入购物车");
        }
        if (AppUtils.isEmpty(sku.ProductSkuPic)) {
            binding.imageCard.setVisibility(View.GONE);
        } else {
            binding.imageCard.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(sku.ProductSkuPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.imageView);
        }
        binding.priceText.setText(String.format("%.2f", sku.SalePrice));
        adapter = new PropertyAdapter(skus);
        adapter.setListener(adapterListener);
        binding.skuList.setAdapter(adapter);
        // Posted so the check runs after layout, when getHeight reports the measured height. The
        // cap is screen height minus 240dp minus the status bar; e.g. a 2000px screen at density 3
        // with a 75px status bar gives 2000 - 720 - 75 = 1205px.
        binding.skuList.post(new Runnable() {
            @Override
            public void run() {
                // Cap the list height so the dialog fits on screen
                if (binding.skuList.getHeight() > DensityUtils.getScreenHeight(context)
                        - DensityUtils.dp2px(context, 240f) - DensityUtils.getStatusBarHeight(context)) {
                    ViewGroup.LayoutParams layoutParams = binding.skuList.getLayoutParams();
                    layoutParams.height = DensityUtils.getScreenHeight(context)
                            - DensityUtils.dp2px(context, 240f) - DensityUtils.getStatusBarHeight(context);
                    binding.skuList.setLayoutParams(layoutParams);
                }
            }
        });
        binding.closeLayout.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                dismiss();
            }
        });
        binding.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number = s.toString();
                // The minus divider dims at a quantity of 1 or less, whatever sku.Min is.
                binding.subtractDivider.setBackgroundResource(parseQuantity(number) <= 1 ? R.color.black30 : R.color.black);
                if (mode == 0) {
                    binding.confirmButton.setText(String.format("立即支付￥%.2f", sku.SalePrice * parseQuantity(number)));
                }
                binding.priceText.setText(String.format("%.2f", sku.SalePrice * parseQuantity(number)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so this also runs onTextChanged and prices the
        // minimum quantity; e.g. Min 2 at SalePrice 9.9 shows 19.80.
        binding.numberInput.setText(String.valueOf(sku.Min));
        binding.subtractContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = binding.numberInput.getText().toString();
                // Minus stops at the variant minimum and plus stops at the stock with a warning;
                // typing in the field is bounded by neither.
                if (parseQuantity(number) <= sku.Min) return;
                binding.numberInput.setText(String.valueOf(parseQuantity(number) - 1));
            }
        });
        binding.addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String number = binding.numberInput.getText().toString();
                if (parseQuantity(number) >= sku.Stock) {
                    AppUi.showWarningToast(context, "已超过库存");
                    return;
                }
                binding.numberInput.setText(String.valueOf(parseQuantity(number) + 1));
            }
        });
        binding.confirmButton.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The dialog stays open after this; the listener must dismiss it if needed.
                if (listener != null) {
                    String number = binding.numberInput.getText().toString();
                    listener.onSubmit(mode, parseQuantity(number));
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached for touches no child view consumed, so tapping blank space drops the field's
        // focus and hides the keyboard.
        binding.numberInput.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.numberInput);
        return super.onTouchEvent(event);
    }

    /**
     * The typed quantity; a cleared field counts as 0.
     */
    private static int parseQuantity(String number) {
        return number.isEmpty() ? 0 : Integer.parseInt(number);
    }

    public interface OnSkuSubmitListener {
        void onSubmit(int mode, int number);
    }
}
