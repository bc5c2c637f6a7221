/*
 * Shows products followed by a single loading footer, which always sits at position items.size().
 * getItemViewType gives 0 for that last row and 1 otherwise, onCreateViewHolder inflates the
 * matching binding, and bindItem sends each holder to bind or showFooter according to the type
 * stored at creation. Product rows show a resized image, the name, a two-decimal price and the
 * sales count, and clicks report the item and its index in items. On a grid layout the footer
 * spans a full row while each product takes one column.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemLoadingBinding;
import app.binding.ItemShopItemBinding;
import app.util.AppUtils;
import androidx.viewbinding.ViewBinding;

public class ShopItemAdapter extends RecyclerView.Adapter<ShopItemAdapter.ShopItemViewHolder> {
    /**
     * Held by reference, so the caller owns this list and must notify the adapter after changing
     * it.
     */
    private final List<ShopItemInfo> items;
    /**
     * Set before each holder is built, and read by bind for Glide.
     */
    private Context context;
    private boolean loadingMore = false;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ShopItemInfo item, int position);
    }

    public class ShopItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in bind and read by the click listener, so a click reports the item and index from
         * the holder's last bind.
         */
        private int position;
        private int viewType;
        private ShopItemInfo item;

        private ItemShopItemBinding binding;

        private ItemLoadingBinding footerBinding;

        public ShopItemViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());

            this.viewType = viewType;
            if (viewType == 0) {
                footerBinding = (ItemLoadingBinding) viewBinding;
            } else if (viewType == 1) {
                binding = (ItemShopItemBinding) viewBinding;
                viewBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item, position);
                        }
                    }
                });
            }
        }

        public void bind(ShopItemInfo item, int position) {
            Glide.with(context)
                    .load(item.ProductPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_350,w_350")
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.ivImage);

            binding.tvName.setText(item.ProductName);
            // Formats with two decimals in the default locale, so 9.9 shows as "9.90".
            binding.tvPrice.setText(String.format("%.2f", item.SalePrice));
            binding.tvNum.setText("已售" + item.SaleCount);

            this.position = position;
            this.item = item;
        }

        public void showFooter() {
            if (loadingMore) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    public ShopItemAdapter(List<ShopItemInfo> items) {
        this.items = items;
    }

    public void bindItem(ShopItemViewHolder holder, int position) {
        // Switches on the viewType recorded in the holder, which matches getItemViewType because
        // holders are created per type. Product rows use the position directly since this list has
        // no header row.
        switch (holder.viewType) {
            case 0:
                holder.showFooter();
                break;
            case 1:
                holder.bind(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public ShopItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Stays null for any view type other than 0 or 1, but getItemViewType only returns those
        // two.
        ViewBinding binding = null;

        switch (viewType) {
            case 0:
                binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 1:
                binding = ItemShopItemBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }

        return new ShopItemViewHolder(binding, viewType);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        // getItemCount() - 1 is the footer's current position, even after items have grown, so the
        // footer is rebound where it now sits.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty or null list gives a count of 1 with only the
        // footer shown.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 为底部加载项，1 为商品项
        if (position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With any other layout manager no span lookup is set.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 底部加载项占满一行，商品项占一列
                    return getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopItemViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
