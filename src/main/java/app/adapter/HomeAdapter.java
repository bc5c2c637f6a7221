/*
 * Drives a home list with three row kinds: a category menu at position 0, product rows from the
 * items list, and a loading footer at the last position. getItemViewType maps a position to a
 * kind, onCreateViewHolder inflates the matching binding, and bindItem sends each holder to the
 * bind method for its kind. setClassItems rebuilds the shared pages list that the menu's banner
 * pager shows, and setLoadingMore restyles the footer, each notifying only its own row. On a grid,
 * the span lookup makes the menu and the footer fill a whole row.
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
import cn.zaltalia.app.entity.shop.ShopClassItem;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import app.binding.BusinessProductBinding;
import app.binding.ItemBusinessHeaderBinding;
import app.binding.ItemLoadingBinding;
import app.util.AppUtils;
import app.util.DensityUtils;
import androidx.viewbinding.ViewBinding;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    /**
     * Held by reference, not copied, so the caller owns this list and must notify the adapter
     * after changing it.
     */
    private final List<ShopItemInfo> items;
    private List<ShopClassItem> classItems = new ArrayList<>();
    /**
     * Category pages of at most 15 entries each. The pager receives this same list object through
     * create and refreshData, so the list is cleared and refilled in place rather than replaced.
     */
    private List<List<ShopClassItem>> pages = new ArrayList<>();
    /**
     * Captured in onCreateViewHolder before any holder is built, because holder construction and
     * binding read it for dp conversion, colors and Glide.
     */
    private Context context;
    private boolean loadingMore = false;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ShopItemInfo item, int position);
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set in bind and read by the click listener, so a click reports the values from the last
         * bind, with position already shifted to an index in items.
         */
        private int position;
        private int viewType;
        private ShopItemInfo item;

        private BusinessProductBinding itemBinding;
        private ItemLoadingBinding footerBinding;
        private ItemBusinessHeaderBinding bannerBinding;
        private BannerViewPager bannerView;
        private ShopMenuBannerAdapter bannerAdapter;

        public HomeViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());

            this.viewType = viewType;
            switch (viewType) {
                case 0:
                    footerBinding = (ItemLoadingBinding) viewBinding;
                    break;
                case 1:
                    itemBinding = (BusinessProductBinding) viewBinding;
                    viewBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(item, position);
                            }
                        }
                    });
                    break;
                case 2:
                    bannerBinding = (ItemBusinessHeaderBinding) viewBinding;
                    bannerView = bannerBinding.menuBanner;

                    bannerAdapter = new ShopMenuBannerAdapter();
                    bannerView.setCanLoop(false);
                    bannerView.setAutoPlay(false);

                    bannerView.setScrollDuration(200);

                    // The pager is created with the current pages list, which is still empty if
                    // setClassItems has not run yet; bindBanner refreshes it later.
                    bannerView.setAdapter(bannerAdapter).create(pages);
                    // Indicator and corner sizes are converted from dp using the context captured
                    // just before this holder was built.
                    bannerView.setIndicatorHeight(DensityUtils.dpToPx(context, 3));
                    bannerView.setIndicatorSliderWidth(DensityUtils.dpToPx(context, 4),
                            DensityUtils.dpToPx(context, 13));
                    bannerView.setIndicatorSliderGap(DensityUtils.dpToPx(context, 3));
                    bannerView.setIndicatorSliderColor(context.getResources().getColor(R.color.colorLowGray),
                            context.getResources().getColor(R.color.colorPrimary));
                    bannerView.setIndicatorStyle(4);
                    bannerView.setIndicatorSlideMode(4);
                    bannerView.setRoundCorner(DensityUtils.dpToPx(context, 3));

                    // Height follows classItems when this holder is created or bound. For example, 7
                    // entries give ceil(7 / 5) = 2 rows, so 92 + 82 = 174dp, and 15 or more
                    // entries cap at 3 rows, 256dp. With no entries, rows is 0 and the height
                    // comes to 10dp.
                    ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                    // 每行 5 个分类，最多 3 行
                    int rows = classItems.size() < 15 ? (int) Math.ceil(classItems.size() / 5.0F): 3;
                    layoutParams.height = DensityUtils.dpToPx(context, 92 + (rows - 1) * 82);
                    bannerView.setLayoutParams(layoutParams);

                    break;
            }
        }

        public void bind(ShopItemInfo item, int position) {
            Glide.with(context)
                    .load(item.ProductPic)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(itemBinding.ivImage);

            itemBinding.tvName.setText(item.ProductName);
            // Formats the price with two decimals in the default locale, so 12.5 becomes "12.50".
            itemBinding.tvPrice.setText(String.format("%.2f", item.SalePrice));
            itemBinding.tvEnterprise.setText(item.BusinessName);

            this.position = position;
            this.item = item;
        }

        /**
         * Recomputes the height the same way the constructor does, because classItems may have
         * changed since the holder was created. It then pushes the refilled pages list to the
         * pager.
         */
        public void bindBanner() {
            ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
            int rows = classItems.size() < 15 ? (int) Math.ceil(classItems.size() / 5.0F): 3;
            layoutParams.height = DensityUtils.dpToPx(context, 92 + (rows - 1) * 82);
            bannerView.setLayoutParams(layoutParams);
            bannerView.refreshData(pages);
        }

        public void bindFooter() {
            if (loadingMore) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    public HomeAdapter(List<ShopItemInfo> items) {
        this.items = items;
    }

    public void bindItem(HomeViewHolder holder, int position) {
        switch (holder.viewType) {
            case 0:
                holder.bindFooter();
                break;
            case 2:
                holder.bindBanner();
                break;
            case 1:
                // Product rows start at adapter position 1 because the menu takes 0. Position 3
                // therefore reads items.get(2), and the holder stores the shifted index 2.
                holder.bind(items.get(position - 1), position - 1);
                break;
        }
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Stays null for any view type other than 0, 1 or 2, but getItemViewType only returns
        // those three.
        ViewBinding binding = null;

        switch (viewType) {
            case 0:
                binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 1:
                binding = BusinessProductBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 2:
                binding = ItemBusinessHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }

        return new HomeViewHolder(binding, viewType);
    }

    @Override
    public int getItemCount() {
        // Two extra rows cover the menu and the footer, so an empty or null list still gives a
        // count of 2, with the menu at 0 and the footer at 1.
        return (items == null ? 0 : items.size()) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 为底部加载项，1 为商品项，2 为顶部分类菜单
        if (position == 0) {
            return 2;
        } else if (position == getItemCount() - 1) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setClassItems(List<ShopClassItem> classItems) {
        // Copies the input so that the appended entry does not change the caller's list. The copy
        // also backs the subList pages built below.
        this.classItems = new ArrayList<>(classItems);

        // A synthetic entry with ProductClassID -1 is always appended last, so the menu holds at
        // least one entry even when the input is empty.
        ShopClassItem item = new ShopClassItem();
        item.ClassName = "全部分类";
        item.ProductClassID = -1;
        item.ClassIco = "icon_class_menu";

        this.classItems.add(item);

        // Cleared rather than replaced because the pager holds this same list object.
        pages.clear();
        if (this.classItems.size() < 15) {
            // subList returns a view over classItems, so the pages depend on classItems not being
            // structurally changed afterwards. Each call builds a fresh classItems list.
            List<ShopClassItem> page = this.classItems.subList(0, this.classItems.size());
            pages.add(page);
        } else {
            // Example: 20 categories plus the appended entry make 21, so size = ceil(21 / 15) = 2.
            // Page 0 is subList(0, 15), and page 1 holds min(21 - 15, 15) = 6 entries, subList(15,
            // 21).
            int size = (int) Math.ceil(this.classItems.size() / (float) 15);
            for (int i = 0; i < size; i++) {
                int elementsInPage = Math.min(this.classItems.size() - i * 15, 15);
                List<ShopClassItem> page = this.classItems.subList(i * 15, elementsInPage + i * 15);
                pages.add(page);
            }
        }

        // Only the menu row is rebound, which runs bindBanner to resize and refresh the pager.
        notifyItemChanged(0);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        // The footer is always the last row, so only that position is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
                    // 顶部分类菜单和底部加载项占满一行，商品项占一列
                    return getItemViewType(position) == 2 || getItemViewType(position) == 0 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
