/*
 * Banner pages that each show one industrial picture. The banner library inflates
 * item_business_industrial from getLayoutId and passes that view to createViewHolder, which wraps
 * it in a binding. bindData casts each page's data to BusinessIndustrialInfo and loads its PicPath
 * into the banner image.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.business.BusinessIndustrialInfo;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;

import com.zhpan.bannerview.BaseViewHolder;

import app.binding.ItemBusinessIndustrialBinding;

public class IndustrialBannerAdapter extends BaseBannerAdapter {
    private Context context;

    protected void bindItem(BaseViewHolder holder, BusinessIndustrialInfo item, int position, int pageSize) {
        // The cast holds because createViewHolder only ever returns IndustrialHolder.
        IndustrialHolder binding = (IndustrialHolder) holder;
        binding.bind(item, position);
    }

    @Override
    public int getLayoutId(int position) {
        // Every position uses the same layout, which createViewHolder binds against.
        return R.layout.item_business_industrial;
    }

    @Override
    public IndustrialHolder createViewHolder(ViewGroup parent, View itemView, int position) {
        // Stored before any bind, since bind passes it to Glide.
        context = parent.getContext();
        // Binds to the view the banner library already inflated from getLayoutId, so
        // ItemBusinessIndustrialBinding must match item_business_industrial.
        ItemBusinessIndustrialBinding binding = ItemBusinessIndustrialBinding.bind(itemView);
        IndustrialHolder holder = new IndustrialHolder(binding);
        return holder;
    }

    public class IndustrialHolder extends BaseViewHolder {
        private ItemBusinessIndustrialBinding binding;

        private BusinessIndustrialInfo item;
        private int position;


        public IndustrialHolder(@NonNull ItemBusinessIndustrialBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BusinessIndustrialInfo item, int position) {
            // The placeholder shows while PicPath loads.
            Glide.with(context).load(item.PicPath).placeholder(R.drawable.icon_image_placeholder).into(binding.ivBanner);

            // record
            this.item = item;
            this.position = position;
        }
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Each page's data must be a BusinessIndustrialInfo, or the cast throws.
        bindItem(holder, (BusinessIndustrialInfo) data, position, pageSize);
    }
}
