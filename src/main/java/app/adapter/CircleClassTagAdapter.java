/*
 * Shows a caller-owned list of circle classes as tag cells, each displaying the class name. Every
 * holder stores its item and position when bound, and its click handler passes them to the
 * OnCircleClassClickListener given through setListener.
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

import app.binding.CircleTabTagBinding;
import app.util.AppUtils;

public class CircleClassTagAdapter extends RecyclerView.Adapter<CircleClassTagAdapter.CircleClassViewHolder> {

    private Context context;
    private final List<CircleClassListInfo.CircleClassList> items;

    private boolean loading = false;
    private boolean pending = false;

    /**
     * Callback for a tapped tag; it receives the bound class entry and its adapter position.
     */
    public interface OnCircleClassClickListener {
        void onItemClick(CircleClassListInfo.CircleClassList item, int position);
    }

    private OnCircleClassClickListener listener;


    public CircleClassTagAdapter(List<CircleClassListInfo.CircleClassList> items) {
        super();
        this.items = items;
    }


    public class CircleClassViewHolder extends RecyclerView.ViewHolder {

        private CircleClassListInfo.CircleClassList item;
        private CircleTabTagBinding binding;
        private int position;

        public CircleClassViewHolder(@NonNull CircleTabTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Installed once per holder. The handler reads item, position and listener at click
            // time, so it reports whatever bind last stored and honours a listener set after the
            // holders were created.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if(listener != null) {
                        listener.onItemClick(item, position);
                    }
                }
            });
        }

        public void bind(CircleClassListInfo.CircleClassList item, int position) {

            binding.text.setText(item.ClassName);
            // These are stored for the click handler; before the first bind they are still null
            // and 0.
            this.position = position;
            this.item = item;
        }


    }

    @Override
    public void onBindViewHolder(@NonNull CircleClassViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public CircleClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is refreshed from the parent each time a holder is created and is used here
        // for inflation.
        context = parent.getContext();
        CircleTabTagBinding binding = CircleTabTagBinding.inflate(LayoutInflater.from(context), parent, false);
        CircleClassViewHolder holder = new CircleClassViewHolder(binding);
        return holder;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // Every row is rebound because the whole data set is reported as changed.
        notifyDataSetChanged();
    }

    //对外的方法接口
    public void setListener(OnCircleClassClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        int count = items == null ? 0 : items.size();
        return count;
    }

}
