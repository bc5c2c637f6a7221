/*
 * Shows a JSONArray of affairs groups as title rows, then one footer row, and passes title taps to
 * an optional listener. getItemViewType marks the last position as type 1. onCreateViewHolder
 * inflates the binding for that type, and the holder keeps the type so onBindViewHolder can call
 * bind for titles or bindFooter for the footer. loadState is shared with the footer holder;
 * setLoadState changes it and refreshes only the footer row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zaltalia.app.R;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import app.binding.AffairsItemBinding;
import app.binding.ItemLoadingBinding;
import app.util.AppUtils;

/**
 * Affairs groups (one title row each) with a footer as the last row. The footer follows the load
 * state: 0 more pages, 1 loading, 2 no more data.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    private final JSONArray items;
    private Context context;
    /**
     * Read only by bindFooter. States 0 and 1 both show the loading text, only 1 shows the
     * progress bar, and 2 shows the no-more-data text.
     */
    private int loadState = 0;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(JSONObject item, int position);
    }

    public GroupAdapter(JSONArray items) {
        this.items = items;
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed when the holder is created, so onBindViewHolder chooses bind or bindFooter from
         * the holder rather than from the position.
         */
        private final int viewType;
        private AffairsItemBinding binding;
        private ItemLoadingBinding footerBinding;
        private JSONObject item;
        private int position;

        public GroupViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());
            this.viewType = viewType;
            // Only type 0 holders get a click listener. The footer holder leaves binding null and
            // never responds to taps.
            if (viewType == 0) {
                binding = (AffairsItemBinding) viewBinding;
                binding.itemLayout.setOnClickListener(new AppUtils.SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item, position);
                        }
                    }
                });
            } else {
                footerBinding = (ItemLoadingBinding) viewBinding;
            }
        }

        /**
         * Must run only on type 0 holders, since binding is null on the footer holder.
         */
        public void bind(JSONObject item, int position) {
            binding.text.setText(item.getString("highlightTitle"));
            this.item = item;
            this.position = position;
        }

        public void bindFooter() {
            footerBinding.pbLoading.setVisibility(loadState == 1 ? View.VISIBLE : View.GONE);
            if (loadState == 2) {
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new GroupViewHolder(AffairsItemBinding.inflate(inflater, parent, false), 0);
        }
        return new GroupViewHolder(ItemLoadingBinding.inflate(inflater, parent, false), 1);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        if (holder.viewType == 0) {
            holder.bind(items.getJSONObject(position), position);
        } else {
            holder.bindFooter();
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // The footer is always the last row. With 5 groups getItemCount is 6, so index 5 is
        // refreshed. The count is at least 1, so the index is never negative.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty or null array still yields one row.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }
}
