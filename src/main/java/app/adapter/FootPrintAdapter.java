/*
 * Shows a mixed history list where each entry's FootPrintType picks how it is drawn: 1 as a
 * business card, 2 as a circle dynamic, 3 as a news item, plus a load-more footer at the end.
 * getItemViewType reads the type from the entry, onCreateViewHolder builds the matching holder
 * from the circle adapter package, and onBindViewHolder converts the entry's generic FootPrintData
 * into the typed model that holder expects. The footer reuses LoadMoreViewHolder and is refreshed
 * through setShowLoading.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemHomeBusinessProBinding;
import app.binding.ItemHomeNewsBinding;
import app.binding.ItemLoadingBinding;
import app.binding.CircleItemBinding;
import app.circle.adapter.BusinessViewHolder;
import app.circle.adapter.CircleDynamicViewHolder;
import app.circle.adapter.LoadMoreViewHolder;
import app.circle.adapter.NewsItemViewHolder;

import cn.zaltalia.app.entity.business.BusinessItemInfo;
import cn.zaltalia.app.entity.circle.CircleDataInfo;
import cn.zaltalia.app.entity.mine.FootPrintItemInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;

import java.util.List;

public class FootPrintAdapter extends RecyclerView.Adapter {

    private final List items;
    private boolean showLoading = false;
    private Context context;

    public FootPrintAdapter(List items) {
        this.items = items;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        // The footer always sits at index items.size(), so this rebinds only that row.
        notifyItemChanged(items.size()); // 在最后加载项
    }

    @Override
    public int getItemCount() {

        // Data size plus one footer; an empty or null list still shows the footer.
        return (items == null ? 0 : items.size()) + 1; // 加底部项
    }

    @Override
    public int getItemViewType(int position) {

        // The last position returns 0 before the list is touched, so the footer never indexes past
        // the data; for example 4 entries give a count of 5 and position 4 is the footer.
        if (position == getItemCount() - 1) {
            return 0; // 底部加载项
        }
        return ((FootPrintItemInfo) items.get(position)).FootPrintType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // Recomputes the type from position, so the cast in each case matches the holder that
        // onCreateViewHolder made for that same type.
        switch (getItemViewType(position)) {
            case 3:
                NewsDataInfo news = ((FootPrintItemInfo) items.get(position)).FootPrintData.toJavaObject(NewsDataInfo.class);
                NewsItemViewHolder newsViewHolder = (NewsItemViewHolder) viewHolder;
                newsViewHolder.bind(news, position);
                break;
            case 2:
                CircleDataInfo dynamic = ((FootPrintItemInfo) items.get(position)).FootPrintData.toJavaObject(CircleDataInfo.class);
                CircleDynamicViewHolder dynamicViewHolder = (CircleDynamicViewHolder) viewHolder;
                // setCompact is called before bind on every bind, so bind already sees compact
                // mode when it fills the views.
                dynamicViewHolder.setCompact(true);
                dynamicViewHolder.bind(dynamic, position);
                break;
            case 1:
                BusinessItemInfo business = ((FootPrintItemInfo) items.get(position)).FootPrintData.toJavaObject(BusinessItemInfo.class);
                BusinessViewHolder businessViewHolder = (BusinessViewHolder) viewHolder;
                businessViewHolder.setCompact(true);
                businessViewHolder.bind(business, position);
                break;
            case 0: // 加载项
                LoadMoreViewHolder loadViewHolder = (LoadMoreViewHolder) viewHolder;
                // Passes the adapter's current flag to the footer holder, which decides what the
                // footer shows.
                loadViewHolder.showLoadState(showLoading);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 3:
                viewHolder = new NewsItemViewHolder(ItemHomeNewsBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case 2:
                viewHolder = new CircleDynamicViewHolder(CircleItemBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case 1:
                viewHolder = new BusinessViewHolder(ItemHomeBusinessProBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
            case 0: // 加载项
                viewHolder = new LoadMoreViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false));
                break;
        }

        return viewHolder;
    }
}
