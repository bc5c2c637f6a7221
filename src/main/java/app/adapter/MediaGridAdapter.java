/*
 * Shows the media picked for a post as a grid, followed by an add cell while fewer than maxCount
 * items are chosen. Each holder's view type is fixed when it is created: add cells show only the
 * add button, while media cells show a Glide thumbnail or an audio placeholder plus a duration
 * label for videos. Taps on a thumbnail, the add button and a remove icon go to
 * MediaActionListener with the media and position from the holder's last bind; changing the list
 * is left to the listener.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;

import app.binding.ReleaseImageBinding;
import app.util.AppUtils;

public class MediaGridAdapter extends RecyclerView.Adapter {
    private static final int IMAGE_VIEW_TYPE = 0;
    private static final int ADD_VIEW_TYPE = 1;
    private ArrayList<LocalMedia> items;
    private MediaActionListener listener;
    private Context context;
    /**
     * Limit of chosen items; reaching it removes the add cell from the grid.
     */
    private int maxCount = 9;
    public MediaGridAdapter(ArrayList<LocalMedia> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ReleaseImageBinding binding = ReleaseImageBinding
                .inflate(LayoutInflater.from(context), parent, false);
        return new MediaHolder(binding,viewType);
    }

    public void setListener(MediaActionListener listener) {
        this.listener = listener;
    }

    // 是否显示加号位置
    private boolean isAddPosition(int position) {
        // The add cell sits just past the last media item; once the list is full getItemCount
        // stops before this position, so it is never reached.
        return position == items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return ADD_VIEW_TYPE;
        } else {
            return IMAGE_VIEW_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 items give 4 cells with the add cell at position 3; 9 items give exactly 9
        // cells and no add cell.
        if(items.size() < maxCount){
            return items.size() + 1;
        }else {
            return items.size();
        }
    }
    public void bindItem(@NonNull MediaHolder holder, int position){
        // Add cells are set up here without calling bind, so their holder's media and position
        // fields are never assigned.
        if(getItemViewType(position) == ADD_VIEW_TYPE){
            // 显示加号
            holder.binding.clImage.setVisibility(View.GONE);
            holder.binding.ivAdd.setVisibility(View.VISIBLE);
        }else{
            LocalMedia media = items.get(position);
            holder.bind(media,position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MediaHolder) holder,position);
    }

    public interface MediaActionListener{
        void onItemClick(LocalMedia media, int position);
        void onAddClick();
        void onRemoveClick(int position);
    }

    public class MediaHolder extends RecyclerView.ViewHolder {
        private final ReleaseImageBinding binding;
        /**
         * Fixed when the holder is created. Bind checks it against ADD_VIEW_TYPE.
         */
        private final int type;
        private LocalMedia media;
        private int position;
        public MediaHolder(ReleaseImageBinding binding,int type) {
            super(binding.getRoot());
            this.binding = binding;
            this.type = type;
            binding.cvImage.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    if(listener != null){
                        // Passes the media and position stored by the last bind, so the listener
                        // sees the item this cell currently shows.
                        listener.onItemClick(media,position);
                    }
                }
            });

            binding.ivAdd.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    if(listener != null){
                        listener.onAddClick();
                    }
                }
            });

            binding.ivClose.setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View view) {
                    if(listener != null){
                        // Only the index is reported; the listener has to remove that index from
                        // the same list this adapter reads and notify the adapter, or the
                        // positions held by later cells go stale.
                        listener.onRemoveClick(position);
                    }
                }
            });
        }

        public void bind(LocalMedia media,int position) {
            if(type == ADD_VIEW_TYPE){
                // 显示加号
                binding.cvImage.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.VISIBLE);
            }else {
                int chooseModel = media.getChooseModel();
                String path = media.getAvailablePath();
                long duration = media.getDuration();
                //利用glide 加载图片
                int placeholder = R.drawable.icon_image_placeholder;
                binding.cvImage.setVisibility(View.VISIBLE);
                binding.ivAdd.setVisibility(View.GONE);


                // 显示视频时长
                if(PictureMimeType.isHasVideo(media.getMimeType())){
                    binding.tvDuration.setVisibility(View.VISIBLE);
                }else {
                    binding.tvDuration.setVisibility(View.GONE);
                }
                binding.tvDuration.setText(DateUtils.formatDurationTime(duration));
                // Audio has no frame to load, so a fixed placeholder is shown and Glide is not
                // called.
                if(chooseModel == SelectMimeType.ofAudio()){
                    binding.ivImage.setImageResource(R.drawable.ps_audio_placeholder);
                }else {
                    // Content-scheme paths are loaded as a Uri only when the media was neither cut
                    // nor compressed; otherwise the available path is loaded as a plain string.
                    Glide.with(context)
                            .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                            .centerCrop()
                            .placeholder(placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.ivImage);
                }
            }

            // Stored after drawing so the click listeners set in the constructor report this
            // cell's current media and position.
            this.position = position;
            this.media = media;

        }

    }
}
