/*
 * Shows banner pages, each built from one image URL string. The base banner adapter takes the
 * layout from getLayoutId, wraps each inflated view in a binding through createViewHolder, and
 * then calls bindData for each page, which loads the URL into the image view. The Context that
 * Glide needs is captured from the parent during holder creation, so binding relies on
 * createViewHolder having run first.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zaltalia.app.R;

import com.bumptech.glide.Glide;

import com.zhpan.bannerview.BaseViewHolder;
import app.binding.ItemBannerBinding;
import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter extends BaseBannerAdapter<String> {
    private Context context;

    public class BannerViewHolder extends BaseViewHolder<String> {
        private int position;
        private String url;

        private ItemBannerBinding binding;

        public BannerViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(String url, int position) {
            // The same placeholder drawable shows while the image loads and stays if the load
            // fails.
            Glide.with(context)
                    .load(url)
                    .error(R.drawable.icon_image_placeholder)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.ivBanner);

            this.position = position;
            this.url = url;
        }
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        bindBanner(holder, data, position, pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    @Override
    public BaseViewHolder<String> createViewHolder(ViewGroup parent, View view, int viewType) {
        // Stored on the adapter so that BannerViewHolder.bind can hand it to Glide later.
        context = parent.getContext();
        ItemBannerBinding binding = ItemBannerBinding.bind(view);

        return new BannerViewHolder(binding);
    }

    protected void bindBanner(BaseViewHolder<String> holder, String url, int position, int pageSize) {
        // The cast holds because createViewHolder builds a BannerViewHolder for every view type.
        BannerViewHolder bannerHolder = (BannerViewHolder) holder;

        bannerHolder.bind(url, position);
    }
}
