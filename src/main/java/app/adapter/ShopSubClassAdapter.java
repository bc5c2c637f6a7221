/*
 * Shows child categories as cells, each with an icon and a name, and is used as the nested list
 * inside ShopClassRightAdapter rows. Every holder stores its category and position when bound. Its
 * click handler forwards them to the OnSubClassClickListener given through setListener, which the
 * parent adapter relays upward.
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

import app.binding.ShopClassRightCellBinding;
import app.util.AppUtils;

public class ShopSubClassAdapter extends RecyclerView.Adapter<ShopSubClassAdapter.ShopSubClassViewHolder> {

    private Context context;
    private final List<ShopClassItem> items;

    /**
     * Callback for a tapped child category; it receives the bound entry and its index in this
     * list.
     */
    public interface OnSubClassClickListener {
        void onItemClick(ShopClassItem item, int position);
    }

    private OnSubClassClickListener listener;


    public ShopSubClassAdapter(List<ShopClassItem> items) {
        super();
        this.items = items;
    }


    public class ShopSubClassViewHolder extends RecyclerView.ViewHolder {

        private ShopClassItem item;
        private ShopClassRightCellBinding binding;
        private int position;

        public ShopSubClassViewHolder(@NonNull ShopClassRightCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Installed once per holder. The handler reads item, position and listener at tap
            // time, so it reports whatever bind last stored.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }

        public void bind(ShopClassItem item, int position) {

            // The appended query asks the image host for a 100 by 100 PNG icon cropped to fill,
            // and the placeholder shows until it loads.
            Glide.with(getContext()).load(item.ClassIco + "?x-oss-process=image/format,png,image/resize,m_fill,h_100,w_100").placeholder(R.drawable.icon_image_placeholder).into(binding.ivIcon);
            binding.tvName.setText(item.ClassName);

            // These are stored for the click handler; before the first bind they are still null
            // and 0.
            this.position = position;
            this.item = item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopSubClassViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public ShopSubClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for Glide in bind and refreshed from the parent whenever a holder is created.
        context = parent.getContext();
        ShopClassRightCellBinding binding = ShopClassRightCellBinding.inflate(LayoutInflater.from(context), parent, false);
        ShopSubClassViewHolder holder = new ShopSubClassViewHolder(binding);
        return holder;
    }


    //对外的方法接口
    public void setListener(OnSubClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }


    /**
     * Lets holders use the context cached by onCreateViewHolder.
     */
    Context getContext() {
        return context;
    }

}
