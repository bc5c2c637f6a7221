/*
 * Shows a menu of shop classes as icon cells with a name, and forwards a cell tap to an optional
 * OnClassMenuClickListener with the bound class and its position. The icon comes either from a
 * network URL or from a drawable resource in the app package whose name is stored in the class's
 * ClassIco field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemShopMenuCellBinding;
import app.util.AppUtils;
import app.util.AppStringUtils;

public class ShopClassMenuAdapter extends RecyclerView.Adapter {

    private final List items;
    private Context context;
    private OnClassMenuClickListener listener;

    public ShopClassMenuAdapter(List items) {
        this.items = items;
    }

    public void setListener(OnClassMenuClickListener listener) {
        this.listener = listener;
    }

    public interface OnClassMenuClickListener {
        void onClassClick(ShopClassItem item, int position);
    }

    @Override
    public ClassMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Saved for bind, which uses it for Glide and for the resource lookup; a holder is always
        // created before it is bound.
        this.context = context;
        return new ClassMenuViewHolder(ItemShopMenuCellBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void bindItem(@NonNull ClassMenuViewHolder viewHolder, int position) {
        viewHolder.bind((ShopClassItem) items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ClassMenuViewHolder) viewHolder, position);
    }

    public class ClassMenuViewHolder extends RecyclerView.ViewHolder {

        private ItemShopMenuCellBinding binding;
        private int position;
        private ShopClassItem item;

        public ClassMenuViewHolder(ItemShopMenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder; it reads item and position from the latest bind and is skipped
            // while no listener is set.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    if (listener != null) {
                        listener.onClassClick(item, position);
                    }
                }
            });
        }

        public void bind(ShopClassItem item, int position) {

            // A network URL is loaded with an image-processing query requesting a PNG filled to
            // 100 by 100; anything else is treated as a drawable name.
            if (AppStringUtils.isNetworkUrl(item.ClassIco)) {
                Glide.with(context).load(item.ClassIco + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100")
                        .placeholder(R.drawable.icon_class_menu).into(binding.ivIcon);
            } else {
                // getIdentifier returns 0 when no drawable with that name exists in this package.
                int res = context.getResources().getIdentifier(item.ClassIco, "drawable", context.getPackageName());
                Glide.with(context).load(res)
                        .placeholder(R.drawable.icon_class_menu).into(binding.ivIcon);
            }

            binding.tvName.setText(item.ClassName);

            this.position = position;
            // Saved for the cell click listener set up in the constructor.
            this.item = item;
        }
    }
}
