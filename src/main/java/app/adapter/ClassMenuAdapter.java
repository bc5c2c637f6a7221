/*
 * Shows business classes as icon cells with a name, and reports taps with the bound class and
 * position to a ClassMenuListener. MenuBannerAdapter creates one of these per banner page over a
 * list it clears and refills in place, so this adapter reads whatever that shared list holds at
 * bind time.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.classify.BusinessClassListInfo;

import com.bumptech.glide.Glide;

import java.util.List;

import app.binding.ItemBusinessMenuCellBinding;

import app.util.AppUtils;

public class ClassMenuAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference rather than copied, so a caller that mutates the list and calls
     * notifyDataSetChanged sees the new contents here.
     */
    private final List classes;
    private Context context;

    private ClassMenuListener listener;


    public class ClassMenuHolder extends RecyclerView.ViewHolder {
        private ItemBusinessMenuCellBinding binding;

        private BusinessClassListInfo.BusinessClassList item;
        private int position;

        public ClassMenuHolder(@NonNull ItemBusinessMenuCellBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads item and position when tapped, and bind updates both on every reuse of the
            // holder.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onClassMenuClicked(item, position);
                    }
                }
            });
        }

        public void bind(BusinessClassListInfo.BusinessClassList item, int position) {
            // Adds an image-processing query to the icon URL that asks the image host for a PNG
            // filled to 70 by 70. ClassIco is joined with "?", so it is expected to carry no query
            // string of its own. icon_class_menu shows until the load finishes.
            Glide.with(context)
                    .load(item.ClassIco + "?x-oss-process=image/format,png," + "image/resize,m_fill,h_70,w_70")
                    .placeholder(R.drawable.icon_class_menu).into(binding.ivIcon);
            binding.tvName.setText(item.ClassName);

            // record
            this.position = position;
            this.item = item;
        }
    }

    public void bindItem(ClassMenuHolder holder, int position) {
        // Entries must be BusinessClassList objects, or the cast throws.
        BusinessClassListInfo.BusinessClassList item = (BusinessClassListInfo.BusinessClassList) classes.get(position);
        holder.bind(item, position);
    }

    /**************** 外部方法 *****************/

    public ClassMenuAdapter(List classes) {
        this.classes = classes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ClassMenuHolder) holder, position);
    }

    @Override
    public ClassMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent here and used later by Glide in bind.
        context = parent.getContext();
        ItemBusinessMenuCellBinding binding = ItemBusinessMenuCellBinding.inflate(LayoutInflater.from(context), parent, false);
        ClassMenuHolder holder = new ClassMenuHolder(binding);
        return holder;
    }

    public void setOnClassMenuClickListener(ClassMenuListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list produces no cells.
        return (this.classes == null) ? 0 : this.classes.size();
    }

    public interface ClassMenuListener {
        void onClassMenuClicked(BusinessClassListInfo.BusinessClassList info, int position);
    }
}
