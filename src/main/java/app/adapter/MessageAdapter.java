package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.message.MessageItemInfo;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.binding.ItemLoadingBinding;
import app.binding.MessageItemBinding;
import app.util.AppUtils;
import androidx.viewbinding.ViewBinding;

/**
 * Conversation list with a loading footer as the last row. Here TYPE_ITEM is 0 and TYPE_FOOTER is
 * 1, the reverse of the other adapters in this package.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private final List<MessageItemInfo> items;
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 1;
    private Context context;
    private boolean loadingMore = false;
    private OnMessageClickListener listener;

    public interface OnMessageClickListener {
        void onItemClick(MessageItemInfo item, int position);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private int position;
        private int viewType;
        private MessageItemInfo item;

        private MessageItemBinding itemBinding;
        private ItemLoadingBinding footerBinding;

        public MessageViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());
            this.viewType = viewType;

            switch (viewType) {
                case TYPE_FOOTER:
                    footerBinding = (ItemLoadingBinding) viewBinding;
                    break;
                case TYPE_ITEM:
                    itemBinding = (MessageItemBinding) viewBinding;
                    viewBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(item, position);
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * Turns a chat time in epoch milliseconds into a label. Under 24 hours it shows HH:mm in
         * the device time zone, even when that time fell on the previous day. Older times use
         * whole truncated units: days up to 29, then 30-day months up to 11, then 360-day years.
         * For example, 45 days ago gives 45 / 30 = 1, "1月前", and 400 days gives 13 months, 13 / 12
         * = 1, "1年前". A future time makes seconds negative and lands in the HH:mm branch.
         */
        private String formatTime(long time) {
            String ans = "";
            long milliseconds = System.currentTimeMillis() - time;
            long seconds = milliseconds / 1000;

            Date date = new Date(time);
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String strTime = formatter.format(date);

            if ((int) (seconds / 3600) < 24) {
                ans = strTime;
            } else {
                if ((int) ((seconds / 3600) / 24) < 30) {
                    ans = String.format("%d天前", (int) ((seconds / 3600) / 24));
                } else {
                    if ((int) (((seconds / 3600) / 24) / 30) < 12) {
                        ans = String.format("%d月前", (int) (((seconds / 3600) / 24) / 30));
                    } else {
                        ans = String.format("%d年前", (int) ((((seconds / 3600) / 24) / 30) / 12));
                    }
                }
            }

            return ans;
        }

        public void bind(MessageItemInfo item, int position) {
            itemBinding.tvName.setText(item.NickName);
            itemBinding.tvMessage.setText(item.LatestMessage);
            itemBinding.tvTime.setText(formatTime(item.LatestChatTime));
            // Counts above 99 show as "99+", and zero or negative counts hide the badge.
            itemBinding.tvCount.setText(item.UnReadCount > 99 ? "99+" : String.valueOf(item.UnReadCount));
            itemBinding.tvCount.setVisibility(item.UnReadCount > 0 ? View.VISIBLE : View.GONE);

            Glide.with(context)
                    .load(item.HeadPic)
                    .placeholder(R.drawable.icon_profile)
                    .into(itemBinding.ivHead);

            this.position = position;
            this.item = item;
        }

        public void bindFooter() {
            // When true, the footer shows neither spinner nor text. When false, it shows the
            // spinner and the loading text.
            if (loadingMore) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText("");
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }

    public MessageAdapter(List<MessageItemInfo> items) {
        this.items = items;
    }

    public void bindItem(MessageViewHolder holder, int position) {
        switch (holder.viewType) {
            case TYPE_FOOTER:
                holder.bindFooter();
                break;
            case TYPE_ITEM:
                // Items start at position 0, so position indexes items directly.
                holder.bind(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        ViewBinding binding = null;

        switch (viewType) {
            case TYPE_FOOTER:
                binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case TYPE_ITEM:
                binding = MessageItemBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }

        return new MessageViewHolder(binding, viewType);
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        // items.size() equals getItemCount() - 1, the footer position.
        notifyItemChanged(items.size());
    }

    public void setOnItemClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer.
        return (items == null ? 0 : items.size()) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
