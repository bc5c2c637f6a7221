/*
 * Renders mixed search results in one RecyclerView, with a load-more footer always as the last
 * row. Each result's ResultType picks both the holder created and the entity its ResultData is
 * converted to before binding: 1 business, 2 circle, 3 news, 4 user, 5 shop, while type 0 belongs
 * to the footer, which shows the loading flag. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on these numbers, since each holder is cast to the class matching
 * its number.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.business.BusinessItemInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;
import cn.zaltalia.app.entity.search.SearchItemInfo;
import cn.zaltalia.app.entity.shop.ShopItemInfo;
import cn.zaltalia.app.entity.user.UserDataInfo;

import java.util.List;

import app.binding.ItemHomeBusinessProBinding;
import app.binding.ItemHomeNewsBinding;
import app.binding.ItemLoadingBinding;
import app.binding.ItemSearchShopBinding;
import app.binding.SearchCircleBinding;
import app.binding.UserItemBinding;
import app.circle.adapter.BusinessViewHolder;
import app.circle.adapter.CircleViewHolder;
import app.circle.adapter.LoadMoreViewHolder;
import app.circle.adapter.NewsItemViewHolder;
import app.circle.adapter.ShopItemViewHolder;
import app.circle.adapter.UserViewHolder;

public class SearchResultAdapter extends RecyclerView.Adapter {
    private final List<SearchItemInfo> results;
    private Context context;
    /**
     * Read only when the footer is bound; setLoading refreshes just that row.
     */
    private boolean loading = false;
    public SearchResultAdapter(List<SearchItemInfo> results) {
        this.results = results;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // results.size() is the footer's index because the footer follows the last result; with 10
        // results the footer is row 10.
        notifyItemChanged(results.size());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if(results != null){
            count+=results.size();
        }
        // One extra row for the footer, counted even with no results, so an empty search still
        // shows the loading state.
        count+=1;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is always the footer, whatever the results contain.
        if(position == getItemCount() - 1){
            return 0;
        }else {
            // Every other row uses its result's stored ResultType directly as the view type.
            return results.get(position).ResultType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case 0:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                loadMoreViewHolder.showLoadState(loading);
                break;
            case 1:
                // ResultData is converted to the concrete entity on every bind, not cached; the
                // compact flag is set before bind so bind already sees it.
                BusinessItemInfo businessItemInfo = results.get(position).ResultData.toJavaObject(BusinessItemInfo.class);
                BusinessViewHolder businessViewHolder = (BusinessViewHolder) holder;
                businessViewHolder.setCompact(true);
                businessViewHolder.bind(businessItemInfo,position);
                break;
            case 2:
                CircleDataInfo circleDataInfo = results.get(position).ResultData.toJavaObject(CircleDataInfo.class);
                CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
                circleViewHolder.bind(circleDataInfo,position);
                break;
            case 3:
                NewsDataInfo newsDataInfo = results.get(position).ResultData.toJavaObject(NewsDataInfo.class);
                NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) holder;
                // News rows have their divider turned off here, again before bind.
                newsItemViewHolder.setShowDivider(false);
                newsItemViewHolder.bind(newsDataInfo,position);
                break;
            case 4:
                UserDataInfo userDataInfo = results.get(position).ResultData.toJavaObject(UserDataInfo.class);
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                userViewHolder.bind(userDataInfo,position);
                break;
            case 5:
                ShopItemInfo shopItemInfo = results.get(position).ResultData.toJavaObject(ShopItemInfo.class);
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) holder;
                shopItemViewHolder.bind(shopItemInfo,position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        switch (viewType){
            case 0:
                return new LoadMoreViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false));
            case 1:
                return new BusinessViewHolder(ItemHomeBusinessProBinding.inflate(LayoutInflater.from(context), parent, false));
            case 2:
                return new CircleViewHolder(SearchCircleBinding.inflate(LayoutInflater.from(context), parent, false));
            case 3:
                return new NewsItemViewHolder(ItemHomeNewsBinding.inflate(LayoutInflater.from(context), parent, false));
            case 4:
                return new UserViewHolder(UserItemBinding.inflate(LayoutInflater.from(context), parent, false));
            case 5:
                return new ShopItemViewHolder(ItemSearchShopBinding.inflate(LayoutInflater.from(context), parent, false));
            // Unknown result types get an empty plain View, and onBindViewHolder has no case for
            // them, so such rows stay blank.
            default:
                return new RecyclerView.ViewHolder(new View(context)){
                    @NonNull
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
        }
    }
}
