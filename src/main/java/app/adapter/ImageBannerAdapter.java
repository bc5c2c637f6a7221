/*
 * Feeds a banner view pager with image items. The banner library calls getLayoutId to inflate each
 * page, createViewHolder to wrap the page in a view-binding holder, and bindData for each page,
 * which casts the data to an image item and loads its thumbnail with Glide behind a placeholder.
 * The context saved when a holder is created is the one Glide uses in bind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.image.ImageItemInfo;

import app.binding.ItemBannerBinding;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ImageBannerAdapter extends BaseBannerAdapter {
    private Context context;

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // The banner library passes untyped data, so data of any other type fails at this cast.
        ImageItemInfo item = (ImageItemInfo) data;
        bindImage(holder, item, position, pageSize);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        context = parent.getContext();
        ItemBannerBinding binding = ItemBannerBinding.bind(itemView);
        return new ImageBannerViewHolder(binding);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_banner;
    }

    protected void bindImage(BaseViewHolder holder, ImageItemInfo item, int position, int pageSize) {
        ImageBannerViewHolder imageHolder = (ImageBannerViewHolder)holder;
        imageHolder.bind(item, position);
    }

    public class ImageBannerViewHolder extends BaseViewHolder {
        private ItemBannerBinding binding;
        private int position;
        private ImageItemInfo item;

        public ImageBannerViewHolder(ItemBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ImageItemInfo item, int position) {
            Glide.with(context)
                    .load(item.Thumb)
                    .placeholder(R.drawable.icon_image_placeholder)
                    .into(binding.ivBanner);
            this.position = position;
            this.item = item;
        }
    }
}
