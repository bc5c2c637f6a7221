/*
 * Shows a user's collected entries as a mixed list, choosing a row layout from each entry's
 * CollectType and always appending one loading footer after the entries. On bind, each entry's
 * CollectData is converted into a business, circle post or shop item object and handed to the
 * matching view holder; business and circle holders are switched to their compact form. setLoading
 * toggles the footer state and redraws only the footer row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CircleItemBinding;
import app.binding.ItemHomeBusinessProBinding;
import app.binding.ItemLoadingBinding;
import app.binding.ShopItemBinding;
import app.circle.adapter.BusinessViewHolder;
import app.circle.adapter.CircleDynamicViewHolder;
import app.circle.adapter.LoadMoreViewHolder;
import app.circle.adapter.ShopGridViewHolder;

import cn.zaltalia.app.entity.business.BusinessItemInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.mine.CollectItemInfo;
import cn.zaltalia.app.entity.shop.ShopItemInfo;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    private final List items;

    private Context context;
    /**
     * Read only when the footer is bound, where the footer holder shows it through showLoadState.
     */
    private boolean loading = false;

    public CollectAdapter(List items) {
        this.items = items;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The footer's index equals the entry count, so with 10 entries the footer is at position
        // 10 and only that row is redrawn.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer, so an empty or null list still yields a count of 1 and
        // shows just the footer.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the loading footer
        if (position == getItemCount() - 1)
            return 0;

        // CollectType values 1, 2 and 3 map to business, circle and shop rows, while 0 is taken by
        // the footer.
        CollectItemInfo item = (CollectItemInfo)items.get(position);
        return item.CollectType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder)holder;
            loadMoreViewHolder.showLoadState(loading);
        }
        else if (viewType == 1) {
            // The payload is converted again on every bind, so a recycled holder gets an object
            // built from its new position's entry.
            BusinessItemInfo item = ((CollectItemInfo)items.get(position)).CollectData.toJavaObject(BusinessItemInfo.class);
            BusinessViewHolder businessViewHolder = (BusinessViewHolder)holder;
            // Business and circle rows use the compact layout; shop rows are bound without it.
            businessViewHolder.setCompact(true);
            businessViewHolder.bind(item, position);
        }
        else if (viewType == 2) {
            CircleDataInfo item = ((CollectItemInfo)items.get(position)).CollectData.toJavaObject(CircleDataInfo.class);
            CircleDynamicViewHolder circleViewHolder = (CircleDynamicViewHolder)holder;
            circleViewHolder.setCompact(true);
            circleViewHolder.bind(item, position);
        }
        else if (viewType == 3) {
            ShopItemInfo item = ((CollectItemInfo)items.get(position)).CollectData.toJavaObject(ShopItemInfo.class);
            ShopGridViewHolder shopViewHolder = (ShopGridViewHolder)holder;
            shopViewHolder.bind(item, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (viewType == 0) {
            ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(inflater, parent, false);
            return new LoadMoreViewHolder(loadingBinding);
        }
        else if (viewType == 1) {
            ItemHomeBusinessProBinding businessProBinding = ItemHomeBusinessProBinding.inflate(inflater, parent, false);
            return new BusinessViewHolder(businessProBinding);
        }
        else if (viewType == 2) {
            CircleItemBinding circleItemBinding = CircleItemBinding.inflate(inflater, parent, false);
            return new CircleDynamicViewHolder(circleItemBinding);
        }
        else if (viewType == 3) {
            ShopItemBinding shopItemBinding = ShopItemBinding.inflate(inflater, parent, false);
            return new ShopGridViewHolder(shopItemBinding);
        }
        return null;
    }
}
