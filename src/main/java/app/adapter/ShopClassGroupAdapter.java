/*
 * Shows shop classes as groups: each row is titled with a class name and holds a nested list of
 * that class's child classes. Binding a row builds a new child adapter over the class's
 * ChildClassList and relays its child clicks, with the parent, child and position, to the listener
 * set on this adapter. For that reason setListener has to be called before any child is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CloudFactoryClassRightBinding;

import cn.zaltalia.app.entity.shop.ShopClassItem;

import java.util.List;

public class ShopClassGroupAdapter extends RecyclerView.Adapter {
    private final List items;

    private Context context;
    private OnChildClassSelectedListener listener;

    public ShopClassGroupAdapter(List items) {
        this.items = items;
    }

    public void bindItem(ShopClassGroupViewHolder holder, int position) {
        holder.bind((ShopClassItem)items.get(position), position);
    }

    @Override
    public ShopClassGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        CloudFactoryClassRightBinding binding = CloudFactoryClassRightBinding.inflate(inflater, parent, false);
        return new ShopClassGroupViewHolder(binding);
    }

    public void setListener(OnChildClassSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopClassGroupViewHolder)holder, position);
    }

    public interface OnChildClassSelectedListener {
        void onChildClassSelected(ShopClassItem parentClass, ShopClassItem childClass, int position);
    }

    public class ShopClassGroupViewHolder extends RecyclerView.ViewHolder {
        private CloudFactoryClassRightBinding binding;
        private int position;
        private ShopClassItem item;

        public ShopClassGroupViewHolder(CloudFactoryClassRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ShopClassItem item, int position) {
            binding.tvName.setText(item.ClassName);

            // A new child adapter is created on each bind, so a recycled row never keeps the
            // previous class's children or listener.
            CloudFactoryClassRowAdapter childAdapter = new CloudFactoryClassRowAdapter(item.ChildClassList);
            binding.rvList.setAdapter(childAdapter);
            childAdapter.setListener(new CloudFactoryClassRowAdapter.OnChildClassClickListener() {
                @Override
                public void onChildClick(ShopClassItem parentClass, ShopClassItem childClass, int position) {
                    // Forwards the child adapter's arguments unchanged; this group row's own
                    // position is not added.
                    listener.onChildClassSelected(parentClass, childClass, position);
                }
            });

            this.position = position;
            this.item = item;
        }
    }
}
