/*
 * Lists enquiries with one extra footer row at the end that shows a loading or no-more-data state.
 * The view type is decided purely by position: the last position is type 1 (footer) and every
 * earlier one is type 0 (an enquiry). A single holder class serves both types and keeps whichever
 * binding matches its type, and bindItem dispatches on the type stored in the holder. Tapping an
 * enquiry row forwards the bound item and position to the optional OnEnquiryClickListener, while
 * setShowLoading refreshes only the footer.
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
import cn.zaltalia.app.entity.enquiry.EnquiryItemInfo;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import app.binding.ItemLoadingBinding;
import app.binding.CloudFactoryEnquiryBinding;
import app.util.AppUtils;

public class EnquiryAdapter extends RecyclerView.Adapter {

    private final List items;
    private OnEnquiryClickListener listener;
    private boolean showLoading = false;
    private Context context;

    public EnquiryAdapter(List items) {
        this.items = items;
    }

    public void setListener(OnEnquiryClickListener listener) {
        this.listener = listener;
    }

    public interface OnEnquiryClickListener {
        void onEnquiryClick(EnquiryItemInfo item, int position);
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        // The footer always sits at index items.size(); with 5 enquiries the footer is position 5,
        // so only that row is rebound.
        notifyItemChanged(items.size()); // 在最后加载项
    }

    @Override
    public int getItemCount() {

        // One more than the data size, so an empty or null list still yields the footer alone at
        // position 0.
        return (items == null ? 0 : items.size()) + 1; // 加底部项
    }

    @Override
    public int getItemViewType(int position) {

        // Example: 3 enquiries give a count of 4, so position 3 is the footer and positions 0 to 2
        // are enquiries.
        if (position == getItemCount() - 1) {
            return 1; // 底部加载项

        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((EnquiryViewHolder) viewHolder, position);
    }


    public void bindItem(@NonNull EnquiryViewHolder viewHolder, int position) {

        // Switches on the type stored in the holder at creation rather than recomputing it from
        // position, so the binding field it uses is always the one that holder actually holds.
        switch (viewHolder.getViewType()) {
            case 0: // 普通项
                viewHolder.bind((EnquiryItemInfo) items.get(position), position);
                break;
            case 1: // 底部加载项
                viewHolder.bindFooter();
        }
    }

    @NonNull
    @Override
    public EnquiryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Stored so that bind can pass it to Glide; RecyclerView always creates a holder before
        // binding it, so the field is set by then.
        this.context = context;
        ViewBinding enquiryBinding = null;
        switch (viewType) {
            case 0: // 普通项
                enquiryBinding = CloudFactoryEnquiryBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 1: // 底部加载项
                enquiryBinding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
        }

        return new EnquiryViewHolder(enquiryBinding, viewType);
    }

    /**
     * Maps status codes -1 to 4 to the labels shown on each row; a code outside this range returns
     * null from get.
     */
    private HashMap statusNames = new HashMap() {
        {
            put(-1, "全部");
            put(0, "进行中");
            put(1, "确认合作");
            put(2, "终止报价");
            put(3, "待支付");
            put(4, "生产中");
        }
    };

    public class EnquiryViewHolder extends RecyclerView.ViewHolder {

        private CloudFactoryEnquiryBinding itemBinding;
        private ItemLoadingBinding footerBinding;
        private int viewType;
        private int position;
        private EnquiryItemInfo item;

        public EnquiryViewHolder(ViewBinding viewBinding, int viewType) {
            super(viewBinding.getRoot());
            this.viewType = viewType;
            switch (viewType) {
                case 0: // 普通项
                    itemBinding = (CloudFactoryEnquiryBinding) viewBinding;
                    // Created once per holder; it reads the item and position fields written by
                    // the latest bind, and does nothing while no listener is set.
                    viewBinding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View view) {
                            if (listener != null) {
                                listener.onEnquiryClick(item, position);
                            }
                        }
                    });
                    itemBinding.btnEnd.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View view) {

                        }
                    });
                    break;
                case 1: // 底部加载项
                    footerBinding = (ItemLoadingBinding) viewBinding;
                    break;
            }
        }

        public int getViewType() {
            return viewType;
        }

        public void bind(EnquiryItemInfo item, int position) {

            // The product picture URL gets an image-processing query requesting a PNG resized to
            // fill 100 by 100, with a placeholder drawable shown while it loads.
            Glide.with(context)
                    .load(item.ProductPic + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(itemBinding.ivImage);
            itemBinding.tvName.setText(item.ProductName);
            itemBinding.tvNo.setText(item.InquiryNo);
            itemBinding.tvState.setText((CharSequence) statusNames.get(item.InquiryStatus));
            itemBinding.tvView.setText("已查看工厂："+item.ViewCount);
            itemBinding.tvPrice.setText("已报价工厂："+item.PriceCount);
            itemBinding.tvTime.setText(item.DeadlineDate);

            // Saved for the row click listener set up in the constructor.
            this.position = position;
            this.item = item;
        }

        public void bindFooter() {
            if (showLoading) {
                footerBinding.pbLoading.setVisibility(View.GONE);
                footerBinding.tvText.setText(R.string.no_more_data);
            } else {
                footerBinding.pbLoading.setVisibility(View.VISIBLE);
                footerBinding.tvText.setText(R.string.loading);
            }
        }
    }
}
