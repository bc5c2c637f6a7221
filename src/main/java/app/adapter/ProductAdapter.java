/*
 * Lists a business's products as rows showing name and price, and sends taps with the bound
 * product and position to a ProductClickListener. BusinessAdapter nests one inside each business
 * card and routes those taps to the product detail route.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.business.BusinessProductInfo;

import java.util.List;

import app.binding.HomeBusinessProductItemBinding;

import app.util.AppUtils;

public class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, and BusinessAdapter passes in a card's ProductList directly.
     */
    private final List products;
    private Context context;

    private ProductClickListener listener;


    public class ProductHolder extends RecyclerView.ViewHolder {
        private HomeBusinessProductItemBinding binding;

        private BusinessProductInfo item;
        private int position;

        public ProductHolder(@NonNull HomeBusinessProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads item and position when tapped, and bind refreshes both on every reuse of the
            // holder.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onProductClicked(item, position);
                    }
                }
            });
        }

        public void bind(BusinessProductInfo item, int position) {
            // SalePrice is shown through Java's default String.valueOf conversion, with no
            // currency symbol or rounding applied.
            binding.tvPrice.setText(String.valueOf(item.SalePrice));
            binding.tvName.setText(item.ProductName);

            // record index
            this.position = position;
            this.item = item;
        }
    }

    public void bindItem(ProductHolder holder, int position) {
        // Entries must be BusinessProductInfo, or the cast throws.
        BusinessProductInfo item = (BusinessProductInfo) products.get(position);
        holder.bind(item, position);
    }

    /**************** 外部方法 *****************/

    public ProductAdapter(List products) {
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ProductHolder) holder, position);
    }

    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent and used only for inflation here.
        context = parent.getContext();
        HomeBusinessProductItemBinding binding = HomeBusinessProductItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ProductHolder holder = new ProductHolder(binding);
        return holder;
    }

    public void setOnProductClickListener(ProductClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list produces no rows.
        return (this.products == null) ? 0 : this.products.size();
    }

    public interface ProductClickListener {
        void onProductClicked(BusinessProductInfo info, int position);
    }
}
