/*
 * Backs a selection list in which each row shows an optional icon, a label, an optional sub-label,
 * a check mark and a divider. Row taps go to SelectItemListener with the position and item from
 * the holder's last bind. Items marked not clickable are dimmed to half opacity and made
 * unclickable. The icon comes from a drawable resource id, a network URL or a drawable resource
 * name, depending on which fields are set.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemSelectBinding;
import app.util.AppUtils;
import app.util.AppStringUtils;

public class SelectItemAdapter extends RecyclerView.Adapter {
    private final List<SelectItemInfo> items;
    private SelectItemListener listener;
    private Context context;
    public SelectItemAdapter(List<SelectItemInfo> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SelectItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemSelectBinding binding = ItemSelectBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new SelectItemHolder(binding);
    }

    public void setListener(SelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindItem(@NonNull SelectItemHolder holder, int position){
        SelectItemInfo item = items.get(position);
        holder.bind(item,position);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectItemHolder) holder,position);
    }

    public interface SelectItemListener{
        void onItemClick(int position, SelectItemInfo selectItemInfo);

    }

    public class SelectItemHolder extends RecyclerView.ViewHolder {
        private ItemSelectBinding binding;
        private int position;
        private SelectItemInfo item;
        public SelectItemHolder(ItemSelectBinding  binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    if(listener!=null){
                        // Reports the values stored at the last bind, so it reflects the item this
                        // row currently shows.
                        listener.onItemClick(position,item);
                    }
                }
            });
        }

        public void bind(SelectItemInfo item,int position){
            if(item.isClickable){
                // Clickability and alpha are reset on every bind because a recycled row may have
                // shown a disabled item before.
                binding.getRoot().setClickable(true);
                binding.getRoot().setAlpha(1);
            }else {
                binding.getRoot().setClickable(false);
                binding.getRoot().setAlpha(0.5f);
            }
            // An empty icon string falls back to the resource id in drawable, and 0 there hides
            // the icon entirely.
            if(item.icon.isEmpty() ){
                if(item.drawable != 0){
                    binding.icon.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(item.drawable)
                            .into(binding.icon);
                }else {
                    binding.icon.setVisibility(View.GONE);
                }

            }else {
                binding.icon.setVisibility(View.VISIBLE);
                if(AppStringUtils.isNetworkUrl(item.icon)){
                    Glide.with(context)
                            .load(item.icon)
                            .into(binding.icon);
                }else {
                    // A non-URL icon is treated as a drawable resource name in this app's package;
                    // getIdentifier returns 0 when no such name exists.
                    int drawableId = context.getResources().getIdentifier(item.icon, "drawable", context.getPackageName());
                    Glide.with(context)
                            .load(drawableId)
                            .into(binding.icon);
                }
            }
            binding.labelText.setText(item.label);
            if(item.subLabel.isEmpty()){
                binding.subText.setVisibility(View.GONE);
            }else {
                binding.subText.setVisibility(View.VISIBLE);
                binding.subText.setText(item.subLabel);
            }
            binding.checkIcon.setImageResource(R.drawable.ic_select_check_48dp);
            // The check mark stays visible but fully transparent when unchecked, so it keeps its
            // space and the row layout does not shift.
            binding.checkIcon.setAlpha(item.isCheck?1f:0f);
            // The divider is hidden on the last row only; getItemCount is read from the enclosing
            // adapter.
            binding.divider.setVisibility(position==getItemCount()-1?View.GONE:View.VISIBLE);
            this.position = position;
            this.item = item;
        }
    }
}
