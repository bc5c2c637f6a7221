/*
 * Supplies pages to a banner view: each page inflates the banner item layout, wraps it in a
 * view-binding holder, and loads the ad's picture with Glide, showing a placeholder until it
 * arrives. The context is taken from the parent in createViewHolder and reused by every holder's
 * bind, so binding relies on a holder having been created first.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.home.AdItemInfo;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;

import app.binding.ImageBannerBinding;
import com.zhpan.bannerview.BaseViewHolder;

public class AdBannerAdapter extends BaseBannerAdapter {
    /**
     * Set on each holder creation and read by AdBannerHolder.bind for the Glide call; null until
     * the first holder is made.
     */
    private Context context;

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_adv_banner;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View view, int position) {
        context = parent.getContext();
        return new AdBannerHolder(ImageBannerBinding.bind(view));
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Banner data must be AdItemInfo; any other type fails this cast with ClassCastException.
        bindAd(holder, (AdItemInfo) data, position, pageSize);
    }

    protected void bindAd(BaseViewHolder holder, AdItemInfo data, int position, int pageSize) {
        ((AdBannerHolder) holder).bind(data, position);
    }

    public class AdBannerHolder extends BaseViewHolder {
        private ImageBannerBinding binding;
        private AdItemInfo ad;
        private int position;
        public AdBannerHolder(ImageBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AdItemInfo ad,int position) {
            Glide.with(context)
                    .load(ad.AdPic)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.bannerImage);
            this.ad = ad;
            this.position = position;
        }
    }
}
