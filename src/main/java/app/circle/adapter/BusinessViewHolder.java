/*
 * Binds one business record to a list row and opens a mini-program page for that business when the
 * row is tapped. The constructor attaches the tap handler once. Each bind call fills the texts and
 * hides rows whose values are empty. It also shows a rank badge for the first three positions
 * outside compact mode and rebuilds the factory image grid and tag flow. The tap handler reads the
 * record saved at the end of bind, and setCompact must be called before bind for the flag to take
 * effect.
 */
package app.circle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.entity.business.BusinessItemInfo;
import cn.zaltalia.app.entity.image.ImageItemInfo;

import java.util.List;

import app.adapter.ImageAdapter;
import app.binding.BusinessTagBinding;
import app.binding.ItemHomeBusinessProBinding;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;

public class BusinessViewHolder extends RecyclerView.ViewHolder {
    private ItemHomeBusinessProBinding binding;
    /**
     * Record from the latest bind; the tap handler builds its query from this record's BusinessID,
     * so it follows whichever row the holder was last recycled into.
     */
    private BusinessItemInfo info;

    // 紧凑模式标志位
    private boolean compact;

    private int position;

    /**
     * 构造方法
     */
    public BusinessViewHolder(ItemHomeBusinessProBinding binding) {
        super(binding.getRoot());
        compact = false;
        this.binding = binding;
        // The handler reads info at tap time rather than at construction, so a recycled holder
        // opens the business it currently shows.
        binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // uni 小程序 id
                AppUi.openMiniProgramPage("YOUR_UNI_APP_ID", "/pages/home/index?businessId=" + info.BusinessID);
            }
        });
    }

    /**
     * 设置是否为紧凑模式
     */
    public void setCompact(boolean z) {
        // Only affects the next bind call; views already bound keep their current visibility.
        compact = z;
    }

    /**
     * 绑定数据到视图
     */
    public void bind(BusinessItemInfo businessItemInfo, int position) {
        // 显示头部信息
        binding.nameText.setText(businessItemInfo.CompanyName);
        // 显示排名
        if (position < 3 && !compact) {
            binding.rankImage.setVisibility(View.VISIBLE);
            // The badge resource is looked up by name at run time in the app's mipmap resources:
            // position 0 gives icon_rank_1 and position 2 gives icon_rank_3.
            int identifier = itemView.getContext().getResources().getIdentifier(
                /* name= */ "icon_rank_" + (position + 1),
                /* defType= */ "mipmap",
                /* defPackage= */ itemView.getContext().getPackageName()
            );
            // getIdentifier returns 0 when no resource matches; the image then keeps whatever
            // drawable it already had.
            if (identifier != 0) {
                binding.rankImage.setImageResource(identifier);
            }
        } else {
            // Rows from position 3 on, and every row in compact mode, hide the badge. Setting GONE
            // on each bind matters because holders are reused from ranked rows.
            binding.rankImage.setVisibility(View.GONE);
        }
        // 显示基本信息
        binding.yearText.setText(businessItemInfo.CreateYear);
        binding.classText.setText(businessItemInfo.AbilityClass);
        binding.factoryText.setText(businessItemInfo.FactoryArea);
        // Compact mode hides the whole year, class and area block, though its texts are still set
        // above.
        binding.infoLayout.setVisibility(compact ? View.GONE : View.VISIBLE);
        // 显示城市
        binding.cityText.setText(businessItemInfo.CityName);
        // The text is set even when empty; visibility alone decides whether the city shows.
        binding.cityText.setVisibility(AppUtils.isEmpty(businessItemInfo.CityName) ? View.GONE : View.VISIBLE);
        // 显示交货达成率
        binding.deliveryText.setText(businessItemInfo.DeliveryAchievementRate + "交货达成率");
        // The emptiness check is made on the raw field, not on the text with its label appended.
        // The separator line is hidden together with the delivery text.
        binding.deliveryText.setVisibility(AppUtils.isEmpty(businessItemInfo.DeliveryAchievementRate) ? View.GONE : View.VISIBLE);
        binding.deliveryLine.setVisibility(AppUtils.isEmpty(businessItemInfo.DeliveryAchievementRate) ? View.GONE : View.VISIBLE);
        // 显示客诉率
        binding.customerText.setText(businessItemInfo.CustomerComplaintRate + "客诉率");
        binding.customerText.setVisibility(AppUtils.isEmpty(businessItemInfo.CustomerComplaintRate) ? View.GONE : View.VISIBLE);
        // 显示评价内容
        binding.evaluateLayout.setVisibility(AppUtils.isEmpty(businessItemInfo.EvaluateContent) ? View.GONE : View.VISIBLE);
        // When the content is empty the whole evaluate layout is already hidden, so the bare quote
        // marks are not seen.
        binding.evaluateText.setText("“" + businessItemInfo.EvaluateContent + "”");
        // 显示工厂图片
        if (businessItemInfo.FactoryPicList != null && businessItemInfo.FactoryPicList.size() > 0) {
            binding.imagesLayout.setVisibility(View.VISIBLE);
            // The grid and adapter are rebuilt on every bind with a non-empty list. A null or
            // empty list only hides the layout.
            setupFactoryPics(businessItemInfo.FactoryPicList);
        } else {
            binding.imagesLayout.setVisibility(View.GONE);
        }
        // 处理标签流
        setupTags(businessItemInfo.TagList);

        // Saved after the views are filled, so the tap handler sees the record that matches the
        // displayed row.
        this.position = position;
        this.info = businessItemInfo;
    }

    private static void onImageClick(ImageItemInfo item, int position) {

    }

    /**
     * 工厂图片
     */
    private void setupFactoryPics(List images) {
        // Three-column grid with vertical scrolling turned off, so the nested list does not scroll
        // by itself inside the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        binding.imageList.setLayoutManager(gridLayoutManager);

        ImageAdapter adapter = new ImageAdapter(images);

        adapter.setOnImageClickListener((item, position) -> onImageClick(item, position));

        binding.imageList.setAdapter(adapter);
    }

    /**
     * 生成标签列表
     */
    private void setupTags(List tagList) {
        // A new TagAdapter is made on every bind; getView builds each tag's view by delegating to
        // createTagView.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                return createTagView(parent, position, item);
            }

            public View createTagView(FlowLayout parent, int position, String item) {
                // Inflated without a parent, so its layout params are set by hand below; each call
                // creates a fresh view.
                BusinessTagBinding binding = BusinessTagBinding.inflate(LayoutInflater.from(itemView.getContext()));
                binding.tvTag.setText(item);
                // 手动设置间距参数
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // 8dp top and right margins, converted to pixels by dp2px, space the tags apart;
                // the left and bottom margins are 0.
                params.setMargins(0, DensityUtils.dp2px(itemView.getContext(), 8.0f), DensityUtils.dp2px(itemView.getContext(), 8.0f), 0);
                binding.getRoot().setLayoutParams(params);
                return binding.getRoot();
            }
        };
        binding.tagFlow.setAdapter(tagAdapter);
    }
}
