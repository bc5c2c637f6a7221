/*
 * Lists news summaries followed by one extra footer row that shows a loading indicator. Item rows
 * use view type 1 and NewsSummaryViewHolder. The footer is always the last position, with view
 * type 0 and LoadMoreViewHolder, and setLoading redraws only that footer.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLoadingBinding;
import app.binding.NewsItemBinding;
import app.circle.adapter.LoadMoreViewHolder;
import app.circle.adapter.NewsSummaryViewHolder;

import cn.zaltalia.app.entity.news.NewsDataInfo;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    private final List<NewsDataInfo> items;
    /**
     * Read only when the footer binds.
     */
    private boolean loading = false;
    private Context context;
    private boolean highlighted = false;

    public NewsListAdapter(List<NewsDataInfo> items) {
        this.items = items;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;

        // items.size() is the footer's index; with 10 items the footer sits at position 10, so
        // only that row is redrawn.
        notifyItemChanged(items.size());
    }

    @Override
    public int getItemCount() {
        // One more than the data size, for the footer; with no items the footer is the only row.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            // This is the footer type. Every other position maps to the news item at the same
            // index.
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        if (viewType == 0) {
            //最后一项，显示加载状态
            LoadMoreViewHolder vh = (LoadMoreViewHolder) holder;
            vh.showLoadState(loading);
        } else if (viewType == 1) {
            NewsDataInfo item = items.get(position);

            NewsSummaryViewHolder vh = (NewsSummaryViewHolder) holder;
            vh.setShowDivider(highlighted);
            vh.bind(item, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        if (viewType == 0) {
            ItemLoadingBinding binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
            LoadMoreViewHolder vh = new LoadMoreViewHolder(binding);
            return vh;
        } else if (viewType == 1) {
            NewsItemBinding binding = NewsItemBinding.inflate(LayoutInflater.from(context), parent, false);

            NewsSummaryViewHolder vh = new NewsSummaryViewHolder(binding);
            return vh;
        }

        // Reached only for a type other than 0 or 1, which getItemViewType never returns.
        return null;
    }
}
