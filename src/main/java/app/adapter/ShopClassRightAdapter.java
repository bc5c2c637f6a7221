/*
 * Lists shop categories, each row showing a category name above a nested list of its child
 * categories drawn by ShopSubClassAdapter. Taps in a nested list are passed up with the parent
 * category attached. Through that relay, the one OnChildClickListener set here receives the
 * parent, the tapped child and that child's index within the parent.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.shop.ShopClassItem;

import java.util.List;

import app.binding.ShopClassRightBinding;

public class ShopClassRightAdapter extends RecyclerView.Adapter<ShopClassRightAdapter.ShopClassViewHolder> {

    private Context context;
    private final List<ShopClassItem> items;

    public interface OnChildClickListener {
        /**
         * The position is the child's index inside the parent's ChildClassList, not this adapter's
         * row position.
         */
        void onChildClick(ShopClassItem parentItem, ShopClassItem item, int position);
    }

    private OnChildClickListener listener;

    public ShopClassRightAdapter(List<ShopClassItem> items) {
        super();
        this.items = items;
    }


    public class ShopClassViewHolder extends RecyclerView.ViewHolder {
        private ShopClassItem item;
        private ShopClassRightBinding binding;
        private int position;

        public ShopClassViewHolder(@NonNull ShopClassRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ShopClassItem item, int position) {

            binding.tvName.setText(item.ClassName);

            // A new sub-adapter is built on every bind, so a recycled row drops its old child list
            // and listener together with the old adapter.
            ShopSubClassAdapter subAdapter = new ShopSubClassAdapter(item.ChildClassList);
            subAdapter.setListener(new ShopSubClassAdapter.OnSubClassClickListener() {
                @Override
                public void onItemClick(ShopClassItem childItem, int position) {
                    // The outer listener is read at tap time, so it may be set after rows are
                    // bound.
                    if(listener != null) {
                        listener.onChildClick(item, childItem, position);
                    }
                }
            });
            binding.rvList.setAdapter(subAdapter);


            this.position = position;
            this.item = item;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopClassViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public ShopClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is kept and used to inflate each row.
        context = parent.getContext();
        ShopClassRightBinding binding = ShopClassRightBinding.inflate(LayoutInflater.from(context), parent, false);
        ShopClassViewHolder holder = new ShopClassViewHolder(binding);
        return holder;
    }


    //对外的方法接口
    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }


}
