/*
 * Lists business cards in a RecyclerView, followed by a single footer row that shows either a
 * loading spinner or a no-more-data message. onCreateViewHolder picks a binding by view type. Each
 * holder records the item and position it last bound so its click handler can report them.
 * bindItem fills the card, a tag flow and a nested product list whose taps open the product detail
 * route. setNoMoreData changes the shared flag and rebinds only the footer, which always sits at
 * index items.size().
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.entity.business.BusinessDataInfo;
import cn.zaltalia.app.entity.business.BusinessProductInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.binding.BusinessTagItemBinding;
import app.binding.ItemHomeBusinessBinding;
import app.binding.ItemLoadingBinding;

import androidx.viewbinding.ViewBinding;

import app.util.AppUtils;

public class BusinessAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so the caller mutates it and notifies. Positions 0 to size-1 read from
     * it, and position size is the footer.
     */
    private final List items;
    /**
     * Captured from the parent in onCreateViewHolder, so logo loading and tag inflation rely on at
     * least one holder having been created first.
     */
    private Context context;

    private BusinessClickListener listener;

    /**
     * Read by bindFooter. False shows the spinner with loading text, and true hides the spinner
     * and shows the no-more-data text.
     */
    private boolean noMoreData = false;


    // holder class
    public class BusinessHolder extends RecyclerView.ViewHolder {
        private ItemHomeBusinessBinding itemBinding;
        private ItemLoadingBinding footerBinding;

        /**
         * Copied from the viewType in onCreateViewHolder. Type 0 uses itemBinding and type 1 uses
         * footerBinding, and the unused binding stays null.
         */
        private int type;    // 0 item; 1 footer load more
        /**
         * Position and item are refreshed by bindItem because holders are reused, so a tap reports
         * whatever row the holder currently shows.
         */
        private int position;
        private BusinessDataInfo item;

        public BusinessHolder(@NonNull ViewBinding binding, int type) {
            super(binding.getRoot());
            this.type = type;

            if (type == 0) {    // business item
                this.itemBinding = (ItemHomeBusinessBinding) binding;
                // Attached once per holder. It reads item and position when the tap happens, not
                // when it is created, so it stays correct across rebinds.
                binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (listener != null) {
                            listener.onBusinessClicked(item, position);
                        }
                    }
                });

            } else if (type == 1) {    // footer load more
                this.footerBinding = (ItemLoadingBinding) binding;
            }
        }

        /**
         * Opens the shop detail route, passing the product's BusinessProductID under the key
         * businessProductID.
         */
        private void openProductDetail(BusinessProductInfo info, int position) {
            ARouter.getInstance().build("/shop/detail")
                    .withInt("businessProductID", info.BusinessProductID)
                    .navigation();
        }

        private void bindProducts(List products) {
            // An empty product list hides the whole product section. ProductList must be non-null,
            // since size() is called on it.
            if (products.size() == 0) {
                itemBinding.productLayout.setVisibility(View.GONE);

            } else {
                itemBinding.productLayout.setVisibility(View.VISIBLE);

                // With vertical scrolling turned off, the nested list does not scroll on its own
                // inside the card, and vertical drags go to the outer list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                itemBinding.productList.setLayoutManager(layoutManager);

                // A fresh ProductAdapter wraps this item's ProductList on every bind, so a reused
                // holder never shows the previous card's products.
                ProductAdapter adapter = new ProductAdapter(products);
                adapter.setOnProductClickListener(
                        (info, position) -> {
                            openProductDetail(info, position);
                        }
                );
                itemBinding.productList.setAdapter(adapter);
            }
        }

        private void bindTags(List tags) {
            // Each tag is cast to String and inflated into its own tag cell. The tags list is
            // captured for the divider check.
            TagAdapter adapter = new TagAdapter(tags) {
                @Override
                public View getView(FlowLayout parent, int position, Object t) {
                    return createTagView(parent, position, (String) t);
                }

                public View createTagView(FlowLayout parent, int position, String text) {
                    BusinessTagItemBinding binding = BusinessTagItemBinding.inflate(LayoutInflater.from(context));
                    binding.tvTag.setText(text);
                    // The divider shows after every tag except the last. With 3 tags, positions 0
                    // and 1 show it and position 2 hides it.
                    binding.vLine.setVisibility((position + 1) < tags.size() ? View.VISIBLE : View.GONE);

                    return binding.getRoot();
                }
            };
            itemBinding.tagFlow.setAdapter(adapter);
        }

        // 载入列表数据项
        public void bindItem(BusinessDataInfo item, int position) {
            Glide.with(context).load(item.Logo).placeholder(R.drawable.icon_image_placeholder).into(itemBinding.imageView);
            itemBinding.nameText.setText(item.CompanyName);
            itemBinding.cityText.setText(item.CityName);
            // An empty city name is hidden, so no blank label takes up space.
            itemBinding.cityText.setVisibility(AppUtils.isEmpty(item.CityName) ? View.GONE : View.VISIBLE);

            // The evaluation is wrapped in curly quotes for display and hidden entirely when
            // empty.
            itemBinding.evaluateText.setText("“" + item.EvaluateContent + "”");
            itemBinding.evaluateText.setVisibility(AppUtils.isEmpty(item.EvaluateContent) ? View.GONE : View.VISIBLE);

            // AbilityClass comes first when it is non-empty, then every TagList entry. For
            // example, AbilityClass "A" with TagList ["B","C"] gives tags A, B, C. TagList must be
            // non-null.
            List tags = new ArrayList();
            if (!AppUtils.isEmpty(item.AbilityClass)) {
                tags.add(item.AbilityClass);
            }
            if (item.TagList.size() > 0) {
                tags.addAll(item.TagList);
            }
            bindTags(tags);
            bindProducts(item.ProductList);

            // record
            this.position = position;
            // Stored after binding so the click handler in the constructor sends this item and
            // position.
            this.item = item;
        }

        // 载入 load more 数据项
        public void bindFooter() {
            if (noMoreData) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    /**
     * Branches on the type stored at creation. Footer holders never touch items, so items.get only
     * runs for positions below items.size().
     */
    public void bindHolder(BusinessHolder holder, int position) {
        switch (holder.type) {
            case 0:     // 列表项
                holder.bindItem((BusinessDataInfo) items.get(position), position);
                break;

            case 1:     // load more footer
                holder.bindFooter();
                break;
        }
    }

    /**************** 外部方法 *****************/

    public BusinessAdapter(List items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BusinessHolder) holder, position);
    }

    @Override
    public BusinessHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on each holder creation and shared by every holder for Glide and tag
        // inflation.
        context = parent.getContext();
        ViewBinding binding = null;

        switch (viewType) {
            case 0:     // 返回列表项布局
                binding = ItemHomeBusinessBinding.inflate(LayoutInflater.from(context), parent, false);
                break;

            case 1:     // 返回 load more footer 布局
                binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }

        BusinessHolder holder = new BusinessHolder(binding, viewType);
        return holder;
    }

    public void setNoMoreData(boolean value) {
        this.noMoreData = value;
        // With 20 items the footer sits at index 20, so only that row is rebound to pick up the
        // new flag.
        notifyItemChanged(items.size());
    }

    public void setOnBusinessClickListener(BusinessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so a null or empty list still yields one row showing the
        // footer.
        return ((this.items == null) ? 0 : this.items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 5 items the count is 6, so position 5 gets
        // type 1 and positions 0 to 4 get type 0.
        return (position == getItemCount() - 1) ? 1 : 0;
    }

    public interface BusinessClickListener {
        void onBusinessClicked(BusinessDataInfo info, int position);
    }
}
