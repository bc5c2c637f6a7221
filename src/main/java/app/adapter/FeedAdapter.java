/*
 * Feeds circle items into a RecyclerView, followed by one load-more footer row. Unlike
 * BusinessAdapter, view type 0 is the footer and 1 is an item. The footer spans the full width in
 * both grid layouts. For GridLayoutManager this comes from a SpanSizeLookup installed on attach.
 * For StaggeredGridLayoutManager it comes from full-span layout params applied when the footer
 * view attaches to the window. setFooterLoading stores the flag and rebinds only the last row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.zaltalia.app.entity.circle.CircleItemInfo;

import java.util.List;

import app.circle.adapter.CircleItemViewHolder;
import app.circle.adapter.LoadMoreViewHolder;

import app.binding.ItemHomeCircleBinding;
import app.binding.ItemLoadingBinding;

/**
 * 圈子 feed adapter
 */
public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Positions 0 to size-1 read from this list, and the footer sits at index size.
     */
    private final List items;
    private Context context;

    /**
     * Passed to LoadMoreViewHolder.showLoadState each time the footer is bound.
     */
    private boolean footerLoading = false;

    public interface FeedCallback {
    }

    /**************** 内部方法 *****************/

    /**
     * 根据 item 属性设置跨列
     */
    protected void applyFullSpan(RecyclerView.ViewHolder holder, int position) {
        // Type 0 is the footer, the only row that must span every column.
        int type = getItemViewType(position);
        if (type == 0) {    // footer
            // The cast relies on onViewAttachedToWindow calling this only after isStaggeredItem
            // confirmed the params type.
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            lp.setFullSpan(true);
        }
    }

    private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // True only when the view's layout params are StaggeredGridLayoutManager params, meaning
        // the list uses that manager.
        return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
    }

    /**************** 外部方法 *****************/

    public FeedAdapter(List items) {
        this.items = items;
    }

    public void setFooterLoading(boolean value) {
        this.footerLoading = value;

        // With 10 items the count is 11, so the footer at position 10 is rebound.
        int position = getItemCount() - 1;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so a null list still shows the footer.
        return ((this.items == null) ? 0 : this.items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position maps to 0, the footer, and every other position maps to 1, an item.
        return (position == getItemCount() - 1) ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only GridLayoutManager needs a span lookup, and other layout managers are left unchanged
        // here.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // With a span count of 2, the footer takes 2 spans and fills the row, while
                    // each item takes 1 span.
                    return (type == 0) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);

        switch (type) {
            case 0:

                // Footer holders are always LoadMoreViewHolder because onCreateViewHolder builds
                // that type for view type 0.
                LoadMoreViewHolder loadHolder = (LoadMoreViewHolder) holder;
                loadHolder.showLoadState(footerLoading);

                break;

            case 1:
                // Item positions never reach the footer index, so items.get stays within bounds.
                CircleItemInfo item = (CircleItemInfo) items.get(position);
                CircleItemViewHolder itemHolder = (CircleItemViewHolder) holder;
                // A new listener is set on each bind, since holders are reused for different
                // items.
                itemHolder.setListener(new CircleItemViewHolder.ItemClickListener() {
                    @Override
                    public void onItemClick(CircleItemInfo info, int position) {
                        getCallback();
                    }
                });
                itemHolder.bind(item, position);
                break;
        }
    }

    // no callback is ever set
    private FeedCallback getCallback() {
        // Returns null as it stands.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent and used for inflation.
        context = parent.getContext();
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 0:     // load more
                ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                holder = new LoadMoreViewHolder(loadingBinding);
                break;

            case 1:
                ItemHomeCircleBinding itemBinding = ItemHomeCircleBinding.inflate(LayoutInflater.from(context), parent, false);
                holder = new CircleItemViewHolder(itemBinding);
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // 设置大项跨列
        boolean staggeredItem = isStaggeredItem(holder);
        if (staggeredItem) {
            // Uses the layout position to decide whether this attached view is the footer before
            // giving it full span.
            applyFullSpan(holder, holder.getLayoutPosition());
        }
    }
}
