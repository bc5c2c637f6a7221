/*
 * Feeds a RecyclerView with three row kinds: a header at position 0, one business row per list
 * entry, and a loading footer at the last position. The header holds a paged class banner plus
 * search, enquiry and quote buttons. onCreateViewHolder stores the parent's Context in a shared
 * field that every holder and tag view reads, so holders depend on it having run first.
 * setClassList rebuilds the banner pages and redraws the header, which resizes the banner.
 * setNoMoreData redraws the footer, and taps on business rows go to the registered
 * ItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.zaltalia.app.R;
import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.entity.business.BusinessDataInfo;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import app.binding.BusinessTagBinding;
import app.binding.ItemCloudFactoryBusinessBinding;
import app.binding.ItemCloudFactoryHeaderBinding;
import app.binding.ItemLoadingBinding;

import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class BusinessListAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given, not copied; adapter position p in the middle range shows element p - 1.
     */
    private final List<BusinessDataInfo> businessList;
    private List<ShopClassItem> classItems = new ArrayList<>();
    /**
     * Pages of at most 15 classes for the header banner; this same list object is handed to the
     * banner in the holder constructor and is refilled in place by setClassList.
     */
    private List<List<ShopClassItem>> classPages = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and used by every holder for inflation, dp conversion, colors and
     * image loading.
     */
    private Context context;

    public BusinessListAdapter(List<BusinessDataInfo> businessList) {
        this.businessList = businessList;
    }

    /**
     * Read by showLoadingState to pick the footer's text and spinner.
     */
    private boolean noMoreData = false;

    public interface ItemClickListener {
        void onItemClick(BusinessDataInfo info, int position);
    }

    private ItemClickListener itemClickListener;

    /**
     * Dispatches on the type the holder was created with: business rows are shifted by one to skip
     * the header, the footer only shows its state, and the header only resizes and refreshes its
     * banner.
     */
    public void bindHolder(BusinessViewHolder holder, int position) {
        switch (holder.viewType) {
            case 0 -> holder.bind(businessList.get(position - 1), position - 1);
            case 1 -> holder.showLoadingState();
            case 2 -> holder.updateBannerHeight();
        }
    }

    @NonNull
    @Override
    public BusinessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured before the holder is built because the header holder's constructor already
        // needs it.
        context = parent.getContext();
        ViewBinding binding = null;
        switch (viewType) {
            case 0 -> binding = ItemCloudFactoryBusinessBinding.inflate(LayoutInflater.from(context), parent, false);
            case 1 -> binding = ItemLoadingBinding.inflate(LayoutInflater.from(context), parent, false);
            case 2 -> binding = ItemCloudFactoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
        }
        return new BusinessViewHolder(binding, viewType);
    }

    @Override
    public int getItemCount() {
        // The extra two rows are the header and the footer, so a null or empty list still yields 2
        // rows.
        return (businessList == null ? 0 : businessList.size()) + 2;
    }

    // 2: header with class banner, 1: loading footer, 0: business item
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 2;
        // With 5 businesses the count is 7, so position 0 is the header, 1 to 5 are businesses and
        // 6 is the footer.
        if (position == getItemCount() - 1) return 1;
        return 0;
    }

    public void setClassList(List<ShopClassItem> classList) {
        // Copied so that appending the extra entry below leaves the caller's list untouched.
        classItems = new ArrayList<ShopClassItem>(classList);
        // Adds an "all" entry with ID -1 at the end, after every real class.
        ShopClassItem allClass = new ShopClassItem();
        allClass.ClassName = "全部分类";
        allClass.ProductClassID = -1;
        allClass.ClassIco = "icon_class_menu";
        classItems.add(allClass);
        classPages.clear();
        // split the classes into banner pages of 15 entries
        if (classItems.size() < 5 * 3) {
            List<ShopClassItem> pageData = classItems.subList(0, classItems.size());
            classPages.add(pageData);
        } else {
            for (int i = 0; i < (int) Math.ceil(classItems.size() / 15f); i++) {
                int length = Math.min((classItems.size() - i * 15), 5 * 3);
                // Pages are subList views of classItems, so classItems must not change size while
                // they are in use.
                List<ShopClassItem> pageData = classItems.subList(i * 15, i * 15 + length);
                classPages.add(pageData);
            }
        }
        // Rebinding the header runs updateBannerHeight, which resizes the banner and pushes the
        // new pages into it.
        notifyItemChanged(0);
    }

    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        // Only the footer row is redrawn, so showLoadingState picks up the new flag.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public class BusinessViewHolder extends RecyclerView.ViewHolder {
        private BannerViewPager bannerView;
        private ShopMenuBannerAdapter bannerAdapter;
        private ItemCloudFactoryBusinessBinding itemBinding;
        private BusinessDataInfo item;
        /**
         * Data index, one less than the adapter position, reported back through the click
         * listener.
         */
        private int position;
        private int viewType;
        private ItemLoadingBinding loadingBinding;
        private ItemCloudFactoryHeaderBinding headerBinding;

        public BusinessViewHolder(@NonNull ViewBinding binding, int viewType) {
            super(binding.getRoot());
            this.viewType = viewType;
            switch (viewType) {
                case 0 -> {
                    itemBinding = (ItemCloudFactoryBusinessBinding) binding;
                    binding.getRoot().setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            if (itemClickListener != null) {
                                // Reports the item and index stored by the latest bind, so a
                                // recycled row always reports what it currently shows.
                                itemClickListener.onItemClick(item, position);
                            }
                        }
                    });
                }
                case 1 -> loadingBinding = (ItemLoadingBinding) binding;
                case 2 -> {
                    headerBinding = (ItemCloudFactoryHeaderBinding) binding;
                    bannerView = headerBinding.menuView;
                    bannerAdapter = new ShopMenuBannerAdapter();
                    bannerView.setCanLoop(false);
                    bannerView.setAutoPlay(false);
                    bannerView.setScrollDuration(200);
                    // The banner receives classPages at creation, possibly still empty;
                    // updateBannerHeight later refreshes it with the filled pages.
                    bannerView.setAdapter(bannerAdapter).create(classPages);
                    // Indicator sizes are given in dp and converted to pixels with the shared
                    // context.
                    bannerView.setIndicatorHeight(DensityUtils.dpToPx(context, 3.0F));
                    bannerView.setIndicatorSliderWidth(DensityUtils.dpToPx(context, 4.0F), DensityUtils.dpToPx(context, 13.0F));
                    bannerView.setIndicatorSliderGap(DensityUtils.dpToPx(context, 3.0F));
                    bannerView.setIndicatorSliderColor(context.getResources().getColor(R.color.colorLowGray), context.getResources().getColor(R.color.colorPrimary));
                    bannerView.setIndicatorStyle(4);
                    bannerView.setIndicatorSlideMode(4);
                    bannerView.setRoundCorner(DensityUtils.dpToPx(context, 3.0F));
                    headerBinding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            // Opens the search screen through ARouter's route path.
                            ARouter.getInstance().build("/search/index").navigation();
                        }
                    });
                    headerBinding.ivEnquiry.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            // Opens a mini program page through AppUi, passing the app ID and page
                            // path.
                            AppUi.openMiniProgramPage("__UNI__APP_ID_PLACEHOLDER", "/pages/enquiry/index");
                        }
                    });
                    headerBinding.ivQuote.setOnClickListener(new AppUtils.SafeClickListener() {
                        @Override
                        protected void onRapidClick(View v) {
                            AppUi.openMiniProgramPage("__UNI__APP_ID_PLACEHOLDER", "/pages/quote/index");
                        }
                    });
                }
            }
        }

        private void bindTags(List<String> tagItems) {
            // A fresh TagAdapter per bind replaces any tags left from a recycled row.
            TagAdapter<String> adapter = new TagAdapter<>(tagItems) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    BusinessTagBinding tagBinding = BusinessTagBinding.inflate(LayoutInflater.from(context));
                    tagBinding.tvTag.setText(t);
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // Each tag gets a 6 dp top and right margin, spacing tags from each other and
                    // from the line above.
                    marginLayoutParams.setMargins(0, DensityUtils.dpToPx(context, 6.0F), DensityUtils.dpToPx(context, 6.0F), 0);
                    tagBinding.getRoot().setLayoutParams(marginLayoutParams);
                    return tagBinding.getRoot();
                }
            };
            itemBinding.flTag.setAdapter(adapter);
        }

        @SuppressLint("SetTextI18n")
        public void bind(BusinessDataInfo info, int position) {
            Glide.with(context).load(info.Logo).placeholder(R.drawable.icon_image_placeholder).into(itemBinding.ivImage);
            itemBinding.tvName.setText(info.CompanyName);
            itemBinding.digitizationAuth.setVisibility(info.IsDigitizeAuth ? View.VISIBLE : View.GONE);
            itemBinding.superFactory.setVisibility(info.IsSuperFactory ? View.VISIBLE : View.GONE);
            // The divider appears only when a badge is visible and a founding year exists to
            // separate it from.
            itemBinding.vLine.setVisibility((info.IsDigitizeAuth || info.IsSuperFactory) && !AppUtils.isEmpty(info.CreateYear) ? View.VISIBLE : View.GONE);
            itemBinding.tvYear.setText(info.CreateYear);
            itemBinding.tvCity.setText(info.CityName);
            itemBinding.tvCity.setVisibility(!AppUtils.isEmpty(info.CityName) ? View.VISIBLE : View.GONE);
            // The review text is wrapped in curly quotes and hidden when empty.
            itemBinding.tvEvaluate.setText("“" + info.EvaluateContent + "”");
            itemBinding.tvEvaluate.setVisibility(!AppUtils.isEmpty(info.EvaluateContent) ? View.VISIBLE : View.GONE);
            List<String> tags = new ArrayList<>();
            // Copied into a new list so the tag adapter does not hold the entity's own list.
            if (info.TagList.size() > 0) {
                tags.addAll(info.TagList);
            }
            bindTags(tags);
            // Stored last so the click listener reports this row's data.
            this.position = position;
            this.item = info;
        }

        public void updateBannerHeight() {
            ViewGroup.LayoutParams bannerParams = bannerView.getLayoutParams();
            // Banner rows hold five classes: e.g. 7 classes give ceil(7 / 5) = 2 rows, and 15 or
            // more are capped at 3 because pages hold 15.
            int lines = classItems.size() < 5 * 3 ? (int) Math.ceil(classItems.size() / 5f) : 3;
            // The first row takes 92 dp and each extra row 82 dp: 2 rows give 174 dp and 3 rows
            // give 256 dp; with no classes yet, lines is 0 and the height is 10 dp.
            bannerParams.height = DensityUtils.dpToPx(context, 82 * (lines - 1) + 92);
            bannerView.setLayoutParams(bannerParams);
            bannerView.refreshData(classPages);
        }

        public void showLoadingState() {
            // Once paging ends, the spinner is hidden and the end text replaces the loading text.
            if (noMoreData) {
                loadingBinding.pbLoading.setVisibility(View.GONE);
                loadingBinding.tvText.setText(R.string.no_more_data);
            } else {
                loadingBinding.pbLoading.setVisibility(View.VISIBLE);
                loadingBinding.tvText.setText(R.string.loading);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a BusinessViewHolder, so the cast holds.
        bindHolder((BusinessViewHolder) holder, position);
    }
}
