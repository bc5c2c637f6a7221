/*
 * Shows a list of shop classes, each as a row with a title, a description and a nested grid of its
 * child classes. Every row builds a fresh ShopClassGridAdapter for its children and relays a child
 * tap to the single OnChildClassClickListener set on this adapter, passing the parent class, the
 * tapped child and the child's index. The row's go button instead opens a mini program list page
 * for the row's own class.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CloudFactoryRowBinding;
import app.util.AppUi;
import app.util.AppUtils;

import cn.zaltalia.app.entity.shop.ShopClassItem;

import java.util.List;

public class CloudFactoryClassRowAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position; a null list simply gives zero rows.
     */
    private final List items;
    private Context context;
    private OnChildClassClickListener listener;

    public CloudFactoryClassRowAdapter(List items) {
        this.items = items;
    }

    public void setListener(OnChildClassClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClassClickListener {
        void onChildClick(ShopClassItem parentClass, ShopClassItem childClass, int pos);
    }

    @Override
    public ShopClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        this.context = context;
        return new ShopClassViewHolder(CloudFactoryRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public void bindItem(@NonNull ShopClassViewHolder viewHolder, int position) {
        viewHolder.bind((ShopClassItem) items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ShopClassViewHolder) viewHolder, position);
    }

    public class ShopClassViewHolder extends RecyclerView.ViewHolder {

        private CloudFactoryRowBinding binding;
        private int position;
        private ShopClassItem item;

        public ShopClassViewHolder(CloudFactoryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder, it reads the item field at click time, so it always
            // targets the class most recently bound to this holder.
            binding.llGo.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    // Builds the page path by appending classId and className query parameters
                    // taken from the bound class.
                    AppUi.openMiniProgramPage("YOUR_UNI_APP_ID", "/pages/list/index?classId=" + item.ProductClassID+"&className="+item.ClassName);
                }
            });
        }

        public void bind(ShopClassItem model, int position) {
            binding.tvTitle.setText(model.ClassName);
            binding.tvDesc.setText(model.ClassDesc);
            // A new grid adapter is created on every bind, so a recycled row never keeps the
            // previous class's children.
            ShopClassGridAdapter adapter = new ShopClassGridAdapter(model.ChildClassList);
            binding.rvList.setAdapter(adapter);
            adapter.setListener(new ShopClassGridAdapter.OnShopClassClickListener() {
                @Override
                public void onShopClassClick(ShopClassItem item, int pos) {
                    // The parent model captured here is the class bound to this row, so the
                    // callback can tell which row the child came from.
                    listener.onChildClick(model, item, pos);
                }
            });
            this.position = position;
            // Saved for the go button listener set up in the constructor, which reads it when
            // tapped.
            this.item = model;
        }
    }
}
