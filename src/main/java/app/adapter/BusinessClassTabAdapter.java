/*
 * Shows business classes as selectable tabs. Each holder marks its tab selected when the class's
 * ClassID equals selectedClassId. Taps send the bound class and position to the ClassTabListener.
 * setSelectedClassId stores the new id and rebinds every row, so the old and new tabs both update.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.entity.classify.BusinessClassListInfo;

import java.util.List;

import app.binding.ItemBusinessClassBinding;

import app.util.AppUtils;

public class BusinessClassTabAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and expected to contain BusinessClassListInfo.BusinessClassList objects,
     * which bindClass casts each entry to.
     */
    private final List classes;
    private Context context;

    /**
     * Stays 0 until setSelectedClassId is called, and each bind compares it with the row's
     * ClassID.
     */
    private int selectedClassId;
    private ClassTabListener listener;

    private boolean loading = false;
    private boolean empty = false;


    public class ClassTabHolder extends RecyclerView.ViewHolder {
        private ItemBusinessClassBinding binding;

        private BusinessClassListInfo.BusinessClassList item;
        private int position;

        public ClassTabHolder(@NonNull ItemBusinessClassBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads item and position when tapped, and bind refreshes both each time the holder is
            // reused for another class.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onClassSelected(item, position);
                    }
                }
            });
        }

        public void bind(BusinessClassListInfo.BusinessClassList item, int position) {
            binding.textView.setText(item.ClassName);
            // Selection is set explicitly on every bind, so a reused view showing a different
            // class never keeps the previous tab's selected state.
            binding.textView.setSelected(item.ClassID == selectedClassId);

            // record
            this.position = position;
            this.item = item;
        }
    }

    public void bindClass(ClassTabHolder holder, int position) {
        BusinessClassListInfo.BusinessClassList item = (BusinessClassListInfo.BusinessClassList) classes.get(position);
        holder.bind(item, position);
    }

    /**************** 外部方法 *****************/

    public BusinessClassTabAdapter(List classes) {
        this.classes = classes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindClass((ClassTabHolder) holder, position);
    }

    @Override
    public ClassTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here, the only place in this adapter where context is assigned.
        context = parent.getContext();
        ItemBusinessClassBinding binding = ItemBusinessClassBinding.inflate(LayoutInflater.from(context), parent, false);
        ClassTabHolder holder = new ClassTabHolder(binding);
        return holder;
    }

    public void setSelectedClassId(int selectedClassId) {
        this.selectedClassId = selectedClassId;
        // Every row is rebound because any of them could have held the previous selection.
        notifyDataSetChanged();
    }

    public void setOnClassSelectedListener(ClassTabListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list produces no tabs instead of failing.
        return (this.classes == null) ? 0 : this.classes.size();
    }

    public interface ClassTabListener {
        void onClassSelected(BusinessClassListInfo.BusinessClassList info, int position);
    }
}
