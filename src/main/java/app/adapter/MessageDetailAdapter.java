/*
 * Lists chat messages under one loading header at position 0, so every adapter position is one
 * more than the list index. onCreateViewHolder inflates the loading layout for headerType and the
 * message layout for itemType. onBindViewHolder subtracts one before reading the list. Each
 * message row shows either the own or the other-party bubble according to IsMyMessage, with the
 * avatar loaded by Glide. A tap forwards the message and its list index to the
 * OnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.message.MessageDetailItemInfo;

import app.util.AppUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import app.binding.ItemLoadingBinding;
import app.binding.MessageDetailItemBinding;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.MessageDetailViewHolder> {

    private Context context;
    /**
     * Both type values are final ints initialised with constants, so the switch statements below
     * can use them as case labels.
     */
    private final int itemType = 0;
    private final int headerType = 1;
    private final List<MessageDetailItemInfo> items;
    private boolean loading = false;


    public interface OnItemClickListener {
        void onItemClick(MessageDetailItemInfo item, int position);
    }

    private OnItemClickListener listener;

    public MessageDetailAdapter(List<MessageDetailItemInfo> items) {
        this.items = items;
    }

    public class MessageDetailViewHolder extends RecyclerView.ViewHolder {

        private int viewType;
        private MessageDetailItemInfo item;
        private MessageDetailItemBinding itemBinding;
        private ItemLoadingBinding headerBinding;
        /**
         * This holds the list index, not the adapter position; the two differ by the header row.
         */
        private int position;


        public MessageDetailViewHolder(@NonNull ViewBinding vb, int viewType) {
            super(vb.getRoot());
            this.viewType = viewType;

            switch (viewType) {
                // Message rows get the click handler; the header row gets none.
                case itemType:
                    this.itemBinding = (MessageDetailItemBinding) vb;
                    itemBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            if (listener != null) {
                                // The position passed on is the list index stored by bind, one
                                // less than the adapter position.
                                listener.onItemClick(item, position);
                            }
                        }
                    });

                    break;
                case headerType:
                    this.headerBinding = (ItemLoadingBinding) vb;
                    break;
            }
        }

        public void bind(MessageDetailItemInfo item, int position) {

            // The time line is hidden when ChatTime is empty and shown otherwise.
            itemBinding.tvTime.setVisibility(AppUtils.isEmpty(item.ChatTime) ? View.GONE : View.VISIBLE);
            itemBinding.tvTime.setText(item.ChatTime);

            // Both bubble layouts are set on every bind so a recycled holder does not keep the
            // other side's bubble visible.
            if(item.IsMyMessage) {
                itemBinding.llHeMessage.setVisibility(View.GONE);
                itemBinding.llMyMessage.setVisibility(View.VISIBLE);
                itemBinding.tvMyMessage.setText(item.Message);

                //加载头像
                Glide.with(getContext()).load(item.HeadPic).placeholder(R.drawable.icon_profile).into(itemBinding.ivMyHead);
            } else {
                itemBinding.llHeMessage.setVisibility(View.VISIBLE);
                itemBinding.llMyMessage.setVisibility(View.GONE);
                itemBinding.tvHeMessage.setText(item.Message);

                //加载头像
                Glide.with(getContext()).load(item.HeadPic).placeholder(R.drawable.icon_profile).into(itemBinding.ivHeHead);
            }

            this.position = position;
            this.item = item;
        }

        /**
         * When loading is true the spinner is hidden and the text cleared; when false the spinner
         * shows with the loading text.
         */
        public void showLoading() {
            if(loading) {
                headerBinding.pbLoading.setVisibility(View.GONE);
                headerBinding.tvText.setText("");
            }
            else {
                headerBinding.pbLoading.setVisibility(View.VISIBLE);
                headerBinding.tvText.setText(R.string.loading);
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull MessageDetailViewHolder holder, int position) {
        int type = holder.viewType;
        switch(type) {
            case itemType:
                // Adapter position 1 reads items[0] and passes 0 as its position.
                holder.bind(items.get(position - 1), position - 1);
                break;
            case headerType:
                holder.showLoading();
                break;
        }
    }

    @NonNull
    @Override
    public MessageDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewBinding vb = null;
        switch (viewType) {
            case itemType:
                vb = MessageDetailItemBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case headerType:
                vb = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }
        MessageDetailViewHolder holder = new MessageDetailViewHolder(vb, viewType);
        return holder;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The header is always at position 0, so only that row rebinds.
        notifyItemChanged(0);
    }

    //对外的方法接口
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int count = items == null ? 0 : items.size();
        // A null or empty list still gives one row, the header alone.
        return count + 1;   //表示多了1个加载的头部
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 messages the count is 3: position 0 is the header, and positions 1 and 2 are
        // messages.
        return position == 0 ? headerType : itemType;   //是首行就返回显示加载项，否则显示正常项
    }


    Context getContext() {
        return context;
    }
}
