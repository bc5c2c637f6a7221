/*
 * Shows quote classes with image, name and description, followed by one footer row that reports
 * whether more data is loading, and passes class taps to an optional listener. getItemViewType
 * marks the last position as the footer. onCreateViewHolder inflates the binding for that type and
 * stores the context, and onBindViewHolder dispatches on the type saved in the holder. noMoreData
 * is the only state the footer reads; setNoMoreData changes it and refreshes just that row.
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
import cn.zaltalia.app.entity.quote.QuoteDataInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemLoadingBinding;
import app.binding.ItemQuoteClassBinding;
import app.util.AppUtils;

/**
 * Market-quote classes (picture, name, description) with a loading footer as the last row.
 * View type 0 is a class and 1 the footer.
 */
public class QuoteClassAdapter extends RecyclerView.Adapter<QuoteClassAdapter.QuoteViewHolder> {
    private final List<QuoteDataInfo.QuoteDataList> items;
    private Context context;
    /**
     * False until setNoMoreData(true), so the footer starts with its progress bar and loading
     * text.
     */
    private boolean noMoreData = false;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(QuoteDataInfo.QuoteDataList item, int position);
    }

    public QuoteClassAdapter(List<QuoteDataInfo.QuoteDataList> items) {
        this.items = items;
    }

    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        private final int viewType;
        private ItemQuoteClassBinding binding;
        private ItemLoadingBinding footerBinding;
        private QuoteDataInfo.QuoteDataList item;
        private int position;

        public QuoteViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());
            this.viewType = viewType;
            // Only class rows get a click listener. The footer holder leaves binding null, so bind
            // must never run on it.
            if (viewType == 0) {
                binding = (ItemQuoteClassBinding) viewBinding;
                viewBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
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

        public void bind(QuoteDataInfo.QuoteDataList item, int position) {
            // Glide loads into the view using the context stored in onCreateViewHolder, and shows
            // the placeholder until the picture arrives.
            Glide.with(context).load(item.ClassPic).placeholder(R.drawable.icon_image_placeholder).into(binding.ivImage);
            binding.tvName.setText(item.ClassName);
            binding.tvDesc.setText(item.Describe);
            // Visibility is set on every bind, so a recycled row that once hid its description
            // shows it again when the new description is not empty.
            binding.tvDesc.setVisibility(AppUtils.isEmpty(item.Describe) ? View.GONE : View.VISIBLE);
            this.item = item;
            this.position = position;
        }

        public void bindFooter() {
            // Both branches set the bar and the text, so a recycled footer always matches the
            // current flag.
            if (noMoreData) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            return new QuoteViewHolder(ItemQuoteClassBinding.inflate(inflater, parent, false), 0);
        }
        return new QuoteViewHolder(ItemLoadingBinding.inflate(inflater, parent, false), 1);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder holder, int position) {
        if (holder.viewType == 0) {
            holder.bind(items.get(position), position);
        } else {
            holder.bindFooter();
        }
    }

    public void setNoMoreData(boolean value) {
        this.noMoreData = value;
        // The footer sits at getItemCount() - 1. With 3 classes the count is 4 and row 3 is
        // refreshed; with an empty list it is row 0.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 1 : 0;
    }
}
