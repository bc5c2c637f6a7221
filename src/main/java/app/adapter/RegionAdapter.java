/*
 * Shows a selectable list of regions whose look depends on each item's isCheck flag. Checked rows
 * get the configured background colour and the primary text colour, and optionally a side line and
 * a check icon. A tap reports the row's position and region to the listener. The adapter never
 * changes isCheck itself, so updating the flag and refreshing rows is left to the caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRegionCellBinding;
import app.util.AppUtils;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.RegionItemInfo;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter {
    private final List<RegionItemInfo> regions;
    /**
     * A colour resource ID, resolved through the context at bind time.
     */
    private int checkedColorRes;
    /**
     * Controls the vLine view on checked rows.
     */
    private boolean showSecondaryMark;
    /**
     * Controls the ivSelect icon on checked rows; it is off unless the four-argument constructor
     * turns it on.
     */
    private boolean showCheckMark = false;
    private Context context;
    private RegionSelectListener listener;

    public interface RegionSelectListener {
        void onRegionSelected(int position, RegionItemInfo region);
    }

    /**
     * 构造函数
     *
     * @param regions            地区列表
     * @param checkedColorRes    选中时的背景颜色 R.color.xxxx
     * @param showSecondaryMark  选中时是否显示线条
     * @param showThirdLevelMark 选中时是否显示选中图片
     */
    public RegionAdapter(List<RegionItemInfo> regions, int checkedColorRes, boolean showSecondaryMark, boolean showThirdLevelMark) {
        this.regions = regions;
        this.checkedColorRes = checkedColorRes;
        this.showSecondaryMark = showSecondaryMark;
        this.showCheckMark = showThirdLevelMark;
    }

    /**
     * Same as the four-argument form, with the check icon left off.
     */
    public RegionAdapter(List<RegionItemInfo> regions, int checkedColorRes, boolean showSecondaryMark) {
        this.regions = regions;
        this.checkedColorRes = checkedColorRes;
        this.showSecondaryMark = showSecondaryMark;
    }

    @NonNull
    @Override
    public RegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept so bindRegion can resolve colours; it is set before any bind because a holder is
        // created before it is bound.
        context = parent.getContext();

        ItemRegionCellBinding binding = ItemRegionCellBinding.inflate(LayoutInflater.from(context), parent, false);
        RegionViewHolder vh = new RegionViewHolder(binding);

        return vh;
    }

    @Override
    public int getItemCount() {
        return regions == null ? 0 : regions.size();
    }

    public void setListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindRegion((RegionViewHolder) holder, position);
    }

    public void onBindRegion(RegionViewHolder holder, int position) {
        holder.bindRegion(regions.get(position), position);
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        private ItemRegionCellBinding binding;
        private int position;
        private RegionItemInfo region;

        public RegionViewHolder(ItemRegionCellBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // The listener receives the position and region from the last bind.
            binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                @Override
                protected void onRapidClick(View v) {
                    if (listener != null) {
                        listener.onRegionSelected(position, region);
                    }
                }
            });
        }

        public void bindRegion(RegionItemInfo region, int position) {
            binding.tvLabel.setText(region.label);
            // Unchecked rows get a transparent background and black text, so a recycled row that
            // showed a checked item is fully reset.
            binding.parent.setBackgroundColor(context.getResources().getColor(region.isCheck ? checkedColorRes : R.color.transparent));
            binding.tvLabel.setTextColor(context.getResources().getColor(region.isCheck ? R.color.colorPrimary : R.color.black));
            // Each marker needs both its constructor flag and isCheck, so unchecked rows hide
            // both.
            binding.vLine.setVisibility(showSecondaryMark && region.isCheck ? View.VISIBLE : View.GONE);
            binding.ivSelect.setVisibility(showCheckMark && region.isCheck ? View.VISIBLE : View.GONE);

            this.position = position;
            this.region = region;
        }
    }
}
