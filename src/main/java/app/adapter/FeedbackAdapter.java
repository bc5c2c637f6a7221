/*
 * Lists the user's feedback entries between a fixed header row holding a feedback button and a
 * loading footer, so adapter positions are shifted by one relative to the list. One view holder
 * class serves all three row kinds: it keeps only the binding that matches its type, and bindItem
 * binds it according to that type. Tapping an entry notifies the listener with the entry and its
 * list index, while the header button opens a mini program page. Each entry shows its time, its
 * content and, when present, a reply prefixed with a gray label.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLoadingBinding;
import app.binding.MineFeedbackButtonBinding;
import app.binding.MineFeedbackItemBinding;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.AppUtils.SafeClickListener;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.feedback.FeedbackItemInfo;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {
    private final List items;

    private Context context;
    private OnFeedbackClickListener listener;
    private boolean loading = false;

    public FeedbackAdapter(List items) {
        this.items = items;
    }

    /**
     * Converts adapter positions to list indices by subtracting the header row: adapter position 1
     * binds list item 0, and with 5 entries the footer is at position 6.
     */
    public void bindItem(FeedbackViewHolder holder, int position) {
        // The holder's type is fixed when it is created and decides the binding path; the header
        // (type 2) has nothing to rebind, so it matches neither branch.
        int type = holder.type;
        if (type == 0)
            holder.bindFooter();
        else if (type == 1)
            holder.bind((FeedbackItemInfo)items.get(position - 1), position - 1);
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Stays null only for a view type other than 0, 1 or 2, which getItemViewType never
        // returns.
        androidx.viewbinding.ViewBinding binding = null;
        if (viewType == 0) {
            ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(inflater, parent, false);
            binding = loadingBinding;
        }
        else if (viewType == 1) {
            MineFeedbackItemBinding feedbackItemBinding = MineFeedbackItemBinding.inflate(inflater, parent, false);
            binding = feedbackItemBinding;
        }
        else if (viewType == 2) {
            MineFeedbackButtonBinding feedbackButtonBinding = MineFeedbackButtonBinding.inflate(inflater, parent, false);
            binding = feedbackButtonBinding;
        }
        return new FeedbackViewHolder(binding, viewType);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Footer sits after the header and all items
        notifyItemChanged(items.size() + 1);
    }

    public void setListener(OnFeedbackClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header at position 0 and the footer at the end, so an empty list
        // still shows both.
        return (items == null ? 0 : items.size()) + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 2: feedback button header, 0: loading footer, 1: feedback item
        if (position == 0)
            return 2;
        // With 3 entries the count is 5, so position 4 is the footer and positions 1 to 3 are
        // entries.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FeedbackViewHolder)holder, position);
    }

    public interface OnFeedbackClickListener {
        void onFeedbackClick(FeedbackItemInfo item, int position);
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private ItemLoadingBinding loadingBinding;
        private MineFeedbackItemBinding itemBinding;
        private MineFeedbackButtonBinding buttonBinding;
        /**
         * Holds the list index, not the adapter position, because bind receives the already
         * shifted value.
         */
        private int position;
        /**
         * Recorded from the view type so that bindItem knows which of the three bindings is
         * filled; the other two stay null.
         */
        private int type = 0;
        private FeedbackItemInfo item;

        public FeedbackViewHolder(androidx.viewbinding.ViewBinding binding, int type) {
            super(binding.getRoot());
            this.type = type;
            if (type == 0)
                loadingBinding = (ItemLoadingBinding)binding;
            else if (type == 1) {
                itemBinding = (MineFeedbackItemBinding)binding;
                binding.getRoot().setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        if (listener != null)
                            listener.onFeedbackClick(item, position);
                    }
                });
            }
            else if (type == 2) {
                buttonBinding = (MineFeedbackButtonBinding)binding;
                buttonBinding.tvFeedback.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onRapidClick(View v) {
                        AppUi.openMiniProgramPage("__UNI__YOUR_APP_ID", "/pages/feedback/index");
                    }
                });
            }
        }

        public void bind(FeedbackItemInfo item, int position) {
            itemBinding.tvTime.setText(item.PublishTime);
            itemBinding.tvContent.setText(item.FeedbackContent);
            // The reply row is hidden when the reply is empty; its text is still built below, but
            // stays out of sight.
            itemBinding.llReply.setVisibility(AppUtils.isEmpty(item.ReplyContent) ? View.GONE : View.VISIBLE);
            String s = "回复：" + item.ReplyContent;
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorLowGray));
            SpannableString span = new SpannableString(s);
            // Colors only the first three characters, the reply label and its colon, and leaves
            // the reply text in the default color.
            span.setSpan(greenSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            itemBinding.tvReply.setText(span);
            this.position = position;
            this.item = item;
        }

        public void bindFooter() {
            if (loading) {
                loadingBinding.pbLoading.setVisibility(View.GONE);
                loadingBinding.tvText.setText(R.string.no_more_data);
            }
            else {
                loadingBinding.pbLoading.setVisibility(View.VISIBLE);
                loadingBinding.tvText.setText(R.string.loading);
            }
        }
    }
}
