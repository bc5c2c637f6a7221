/*
 * Shows a list of products, each with a thumbnail, name and price. Every holder stores its product
 * and position when bound. Its click handler, attached once when the holder is created, forwards
 * them to the OnShopItemClickListener given through setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemShopDetailBinding;
import app.util.AppUtils;

public class ShopDetailItemAdapter extends RecyclerView.Adapter<ShopDetailItemAdapter.ShopItemViewHolder> {

    private Context context;
    private final List<ShopItemInfo> items;

    /**
     * Callback for a tapped product; it receives the bound product and its adapter position.
     */
    public interface OnShopItemClickListener {
        void onItemClick(ShopItemInfo item, int position);
    }

    private OnShopItemClickListener listener;

    public ShopDetailItemAdapter(List<ShopItemInfo> items) {
        super();
        this.items = items;
    }


    public class ShopItemViewHolder extends RecyclerView.ViewHolder {

        private ShopItemInfo item;
        private ItemShopDetailBinding binding;
        private int position;

        public ShopItemViewHolder(@NonNull ItemShopDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Installed once per holder. The handler reads item, position and listener at tap
            // time, so it reports whatever bind last stored.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }

        public void bind(ShopItemInfo item, int position) {

            // The appended query asks the image host for a 200 by 200 PNG thumbnail cropped to
            // fill, and the placeholder shows until it loads.
            Glide.with(getContext()).load(item.ProductPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_200,w_200").placeholder(R.drawable.icon_image_placeholder).into(binding.ivImage);

            binding.tvName.setText(item.ProductName);
            // Two decimal places in the default locale; for example, 12.5 becomes "12.50".
            binding.tvPrice.setText(String.format("%.2f", item.SalePrice));

            // These are stored for the click handler; before the first bind they are still null
            // and 0.
            this.position = position;
            this.item = item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public ShopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for Glide in bind and refreshed from the parent whenever a holder is created.
        context = parent.getContext();
        ItemShopDetailBinding binding = ItemShopDetailBinding.inflate(LayoutInflater.from(context), parent, false);
        ShopItemViewHolder holder = new ShopItemViewHolder(binding);
        return holder;
    }


    //对外的方法接口
    public void setListener(OnShopItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }


    /**
     * Lets holders use the context cached by onCreateViewHolder.
     */
    Context getContext() {
        return context;
    }

}
