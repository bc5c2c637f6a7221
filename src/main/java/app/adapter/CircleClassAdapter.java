/*
 * Lists circle classes as selectable text rows in a RecyclerView and reports taps by position. The
 * row whose CircleClassID equals selectedId is drawn in the selected state at bind time. Each
 * holder remembers the position it was last bound to, so its click listener can report that
 * position to the registered ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.circle.CircleClassListInfo;

import java.util.List;

import app.binding.ReleaseClassBinding;
import app.util.AppUtils;

public class CircleClassAdapter extends RecyclerView.Adapter {

    private final List<CircleClassListInfo.CircleClassList> items;
    private Context context;
    /**
     * Defaults to 0, so a class whose CircleClassID is 0 renders as selected until another id is
     * set.
     */
    private int selectedId;
    private ItemClickListener itemClickListener;
    public CircleClassAdapter(List<CircleClassListInfo.CircleClassList> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public CircleClassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ReleaseClassBinding binding = ReleaseClassBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new CircleClassHolder(binding);
    }

    /**
     * Only stores the id; rows already on screen keep their old selected state until the caller
     * notifies the adapter so they are rebound.
     */
    public void setSelectedId(int selectedId){
        this.selectedId = selectedId;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindItem(@NonNull CircleClassHolder holder, int position) {
        CircleClassListInfo.CircleClassList item = items.get(position);
        holder.bind(item, position);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CircleClassHolder) holder, position);
    }

    public class CircleClassHolder extends  RecyclerView.ViewHolder{
        private ReleaseClassBinding binding;
        private CircleClassListInfo.CircleClassList item;
        private int position;

        public CircleClassHolder(ReleaseClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    // Reports the position stored by the last bind, not a live adapter position,
                    // and does nothing while no listener is set.
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }

        public void bind(CircleClassListInfo.CircleClassList item,int position) {
            this.binding.textView.setText(item.ClassName);
            // Selection is recomputed on every bind, so a recycled view never keeps the highlight
            // of the row it showed before.
            binding.textView.setSelected(item.CircleClassID == selectedId);
            this.position = position;
            this.item = item;
        }
    }

    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
