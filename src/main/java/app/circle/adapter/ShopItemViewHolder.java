/*
 * Binds a product row in search results, showing image, name and price, and opens the product
 * detail screen on tap using the product saved by the last bind.
 */
package app.circle.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import app.binding.ItemSearchShopBinding;

import app.util.AppUtils;

public class ShopItemViewHolder extends RecyclerView.ViewHolder {
    private ItemSearchShopBinding binding;
    private Context context;

    private int position;
    private ShopItemInfo shopItem;

    public ShopItemViewHolder(ItemSearchShopBinding b) {
        super(b.getRoot());
        binding = b;
        context = b.getRoot().getContext();

        b.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The product id comes from the most recently bound item, so bind must have run
                // before any click.
                ARouter.getInstance().build("/shop/detail")
                        .withInt("businessProductID", shopItem.BusinessProductID)
                        .navigation();
            }
        });
    }

    public void bind(ShopItemInfo shopItem, int position) {
        Glide.with(context).load(shopItem.ProductPic).placeholder(R.drawable.icon_image_placeholder).into(binding.ivIcon);
        binding.tvTitle.setText(shopItem.ProductName);
        // Formatted with two decimals in the default locale. For example, 3 becomes "3.00".
        binding.tvPrice.setText(String.format("%.2f", shopItem.SalePrice));
        this.position = position;
        this.shopItem = shopItem;
    }

}
