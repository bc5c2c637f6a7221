/*
 * Renders a row of selectable tag labels. Tapping a tag makes it the selected one, tells the
 * listener, and rebinds every tag so that only the selected label is in its selected state.
 * Selection is driven from inside the holder's click handler through setSelectedPosition.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCollectTabTagBinding;
import app.util.AppUtils.SafeClickListener;

import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.List;

public class CollectTypeTagAdapter extends RecyclerView.Adapter {
    private final List items;

    private Context context;
    private OnSelectItemListener listener;
    /**
     * Defaults to 0, so the first tag appears selected until another one is chosen.
     */
    private int selectedPosition;

    public CollectTypeTagAdapter(List items) {
        this.items = items;
    }

    public void bindItem(SelectItemViewHolder holder, int position) {
        holder.bind((SelectItemInfo)items.get(position), position);
    }

    @Override
    public SelectItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemCollectTabTagBinding binding = ItemCollectTabTagBinding.inflate(inflater, parent, false);
        return new SelectItemViewHolder(binding);
    }

    /**
     * Can also be called from outside to select a tag in code, and the listener then fires just as
     * it does for a tap. Whenever a listener is set, the position must index into the list,
     * because the item is fetched before the listener is notified.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (listener != null) {
            SelectItemInfo item = (SelectItemInfo)items.get(selectedPosition);
            listener.onSelectItem(item, selectedPosition);
        }
        notifyDataSetChanged();
    }

    public void setListener(OnSelectItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SelectItemViewHolder)holder, position);
    }

    public interface OnSelectItemListener {
        void onSelectItem(SelectItemInfo item, int position);
    }

    public interface SelectItemCallback {

    }

    public class SelectItemViewHolder extends RecyclerView.ViewHolder {
        private ItemCollectTabTagBinding binding;
        private int position;
        private SelectItemInfo item;

        public SelectItemViewHolder(ItemCollectTabTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    // Uses the position saved at the last bind, so a holder rebound to row 2
                    // selects tag 2.
                    setSelectedPosition(position);
                }
            });
        }

        public void bind(SelectItemInfo item, int position) {
            binding.text.setText(item.label);
            // Only the tag whose index equals selectedPosition is marked selected; all other tags
            // are cleared on the same pass.
            binding.text.setSelected(position == selectedPosition);
            this.position = position;
            this.item = item;
        }
    }
}
