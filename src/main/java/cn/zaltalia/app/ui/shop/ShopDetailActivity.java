/*
 * Shows one shop product with its banner, price, coupons, store card, recommended products and
 * detail images, and lets the user pick a SKU, buy, add to cart, favourite or contact the shop.
 * onCreate injects the route extras, wires the click handlers, hides the page and calls initData.
 * The chain then runs in order: initData loads the detail and fills the views, getProperty loads
 * the selectable properties and preselects one value each, and getSku fetches the SKU for the
 * checked values. The SKU dialog edits the shared checked flags in propertyList, and each change
 * calls getSku again. A request counter and a match flag keep late SKU replies from overwriting
 * newer ones and block submits while a reply is pending.
 */
package cn.zaltalia.app.ui.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ImageBannerAdapter;
import app.adapter.PropertyAdapter;
import app.adapter.ShopDetailItemAdapter;
import app.adapter.StringImageAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import cn.zaltalia.app.R;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.image.ImageItemInfo;
import cn.zaltalia.app.entity.shop.ShopBusinessInfo;
import cn.zaltalia.app.entity.shop.ShopCouponInfo;
import cn.zaltalia.app.entity.shop.ShopDetailInfo;
import cn.zaltalia.app.entity.shop.ShopItemInfo;
import cn.zaltalia.app.entity.shop.ShopPropertyInfo;
import cn.zaltalia.app.entity.shop.ShopPropertyItemInfo;
import cn.zaltalia.app.entity.shop.ShopSkuInfo;
import params.ParamMap;
import app.binding.ActivityShopDetailBinding;
import app.binding.ItemShopDetailCouponBinding;
import app.dialog.SkuDialog;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.DensityUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BannerViewPager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/shop/detail")
public class ShopDetailActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every view access in this class goes through it.
     */
    private ActivityShopDetailBinding binding;

    @Autowired
    public String title;
    /**
     * Sent as BusinessProductID by initData; stays 0 when the route supplies no such extra.
     */
    @Autowired
    public int businessProductID;

    private BannerViewPager<ImageItemInfo> viewPager;
    /**
     * Null until the getShopDetail reply arrives; later requests and the store, service and
     * collect handlers read Product and Business IDs from it.
     */
    private ShopDetailInfo shopDetail;

    /**
     * Set by getProperty; the checked flag on each value is the current selection and is changed
     * in place by dialog clicks.
     */
    private List<ShopPropertyInfo.ShopPropertyList> propertyList;
    /**
     * Last SKU returned by getSku; shown in the dialog and used for ordering and adding to the
     * cart.
     */
    private ShopSkuInfo.ShopProductSku productSku;
    /**
     * Number of the latest getSku request; older responses are ignored.
     */
    private int skuRequestSeq;
    /**
     * False while productSku does not belong to the checked values (request pending or failed).
     */
    private boolean skuMatchesSelection;

    /**
     * Non-null only while a SKU dialog is open, because onDismiss clears it; SKU replies and cart
     * success check it before touching the dialog.
     */
    private SkuDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before initData, which sends businessProductID read from the intent here.
        ARouter.getInstance().inject(this);

        binding.cvBack.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });
        binding.cvSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_SEARCH_UNI_APP_ID", "/pages/search/shop/index");
            }
        });
        binding.cvShop.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_SHOP_UNI_APP_ID", "/pages/cart/index");
            }
        });
        binding.cvMessage.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                ARouter.getInstance().build("/message/index").navigation();
            }
        });
        binding.llCoupon.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_SHOP_UNI_APP_ID", "/pages/coupon/list/index");
            }
        });
        binding.llSku.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The SKU row and the buy button open the dialog in mode 0 (order), the add button
                // in mode 1 (cart).
                showSkuDialog(0);
            }
        });
        binding.tvStore.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // The store page is opened with this shop's BusinessID in its query string;
                // llStore below does the same.
                AppUi.openMiniProgramPage("YOUR_SHOP_UNI_APP_ID", "/pages/store/index?BusinessID=" + shopDetail.Business.BusinessID);
            }
        });
        binding.llStore.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.openMiniProgramPage("YOUR_SHOP_UNI_APP_ID", "/pages/store/index?BusinessID=" + shopDetail.Business.BusinessID);
            }
        });
        binding.llCollect.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onCollect();
            }
        });
        binding.llService.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Opens a chat with the shop's Accid as the user id and a fixed nickname.
                ARouter.getInstance().build("/message/detail").withString("userId", String.valueOf(shopDetail.Accid)).withString("nickName", "客服").navigation();
            }
        });
        binding.btnAdd.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showSkuDialog(1);
            }
        });
        binding.btnBuy.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showSkuDialog(0);
            }
        });

        // Kept hidden until initData's success shows it, so a half-filled page is never visible.
        binding.svMain.setVisibility(View.GONE);

        initData();
    }

    private void showSkuDialog(int mode) {
        // Taps do nothing until both getProperty and the first getSku reply have arrived.
        if (propertyList == null || productSku == null) {
            return;
        }
        // Each tap builds a new dialog seeded with the current SKU and selection.
        dialog = new SkuDialog(context);
        dialog.setSku(productSku);
        dialog.setSkus(propertyList);
        dialog.setMode(mode);
        dialog.setAdapterListener(new PropertyAdapter.OnPropertyValueClickListener() {
            @Override
            public void onPropertyClick(int pIndex, int vIndex) {
                // Only one value per property can be selected
                for (int i=0; i < propertyList.get(pIndex).PropertyValueList.size(); i++) {
                    if (i == vIndex) {
                        propertyList.get(pIndex).PropertyValueList.get(i).checked = true;
                        continue;
                    }
                    propertyList.get(pIndex).PropertyValueList.get(i).checked = false;
                }
                dialog.setSkus(propertyList);
                // Starts a new SKU request, which clears skuMatchesSelection until its reply
                // arrives.
                getSku();
            }
        });
        dialog.setListener(new SkuDialog.OnSkuSubmitListener() {
            @Override
            public void onSubmit(int mode, int quantity) {
                // Ignores the submit while the shown SKU may not fit the checked values.
                if (!skuMatchesSelection) {
                    return;
                }
                if (mode == 0) {
                    dialog.dismiss();
                    // The order confirm page receives product, SKU, quantity and shop IDs as query
                    // parameters.
                    String path = "/pages/order/confirm/index" + "?ProductID=" + shopDetail.Product.ProductID + "&ProductSkuID=" + productSku.ProductSkuID + "&Quantity=" + quantity + "&BusinessID=" + shopDetail.Business.BusinessID;
                    AppUi.openMiniProgramPage("YOUR_SHOP_UNI_APP_ID", path);
                    return;
                }
                if (mode == 1) {
                    // The dialog stays open here; addCart's success dismisses it.
                    addCart(quantity);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Clearing the field stops late replies from updating a dismissed dialog.
                dialog = null;
            }
        });
        dialog.show();
    }

    private void addCart(int quantity) {

        // LinkedHashMap keeps the parameters in insertion order.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ProductID", shopDetail.Product.ProductID);
        params.put("ProductSkuID", productSku.ProductSkuID);
        params.put("Quantity", quantity);
        params.put("BusinessID", shopDetail.Business.BusinessID);

        AppUi.showLoadingMessage(context, "");
        AppApiFactory.createDefault().addToCart(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                handleSuccess(jsonObject);
            }

            @Override
            protected void onError(String message, int statusCode) {
                AppUi.showWarningToast(context, message);
            }

            protected void handleSuccess(JSONObject jsonObject) {
                // The user may have closed the dialog before the reply came back.
                if (dialog != null) {
                    dialog.dismiss();
                }
                AppUi.showSuccessToast(context, "已加入购物车");
            }
        });
    }

    /**
     * Requests the first page of six products from this shop and replaces the recommended grid
     * with them.
     */
    private void getList() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page", 1);
        params.put("PageSize", 6);
        Map<String, Object> p = new LinkedHashMap<>();
        // Builds the nested PageCondition object holding the shop ID and an empty search key.
        p.put("BusinessID", shopDetail.Business.BusinessID);
        p.put("SearchKey", "");
        params.put("PageCondition", p);

        AppApiFactory.createDefault().getShopProductList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                PageDataInfo pageDataInfo = (PageDataInfo) data;
                handleSuccess(pageDataInfo);
            }

            @Override
            protected void onError(String message, int statusCode) {

            }

            protected void handleSuccess(PageDataInfo pageDataInfo) {
                List<ShopItemInfo> list = pageDataInfo.PageList;
                setShopList(list);
            }
        });
    }

    private void getProperty() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ProductID", shopDetail.Product.ProductID);
        AppApiFactory.createDefault().getProductProperty(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                ShopPropertyInfo propertyInfo = (ShopPropertyInfo) data;
                handleSuccess(propertyInfo);
            }

            @Override
            protected void onError(String message, int statusCode) {

            }

            protected void handleSuccess(ShopPropertyInfo propertyInfo) {
                // Replaces the whole list, dropping any earlier checked flags.
                propertyList = propertyInfo.PropertyList;
                // Preselect the first value of every property
                for (int i = 0; i < propertyList.size(); i++) {
                    List<ShopPropertyItemInfo> list = propertyList.get(i).PropertyValueList;
                    for (int j = 0; j < list.size(); j++) {
                        // Checks only the first value; a property with an empty value list ends up
                        // with no selection and adds nothing to the SKU key.
                        list.get(j).checked = j == 0;
                    }
                }
                // Loads the SKU for the preselected values; the dialog cannot open until this
                // reply arrives.
                getSku();
            }
        });
    }

    private void getSku() {
        StringBuilder skuId = new StringBuilder();
        StringBuilder propertyValue = new StringBuilder();
        // Selected value IDs joined with "-", selected value names joined with spaces
        for (int i=0; i < propertyList.size(); i++) {
            List<ShopPropertyItemInfo> list = propertyList.get(i).PropertyValueList;
            for (int j = 0; j < list.size(); j++) {
                ShopPropertyItemInfo itemInfo = list.get(j);
                if (itemInfo.checked) {
                    // The separator goes only between IDs, never before the first.
                    if (skuId.length() > 0) {
                        skuId.append("-");
                    }
                    skuId.append(itemInfo.PropertyValueID);
                    propertyValue.append(itemInfo.PropertyValue);
                    propertyValue.append(" ");
                }
            }
        }
        // The label updates at once, before the SKU reply comes in.
        binding.tvSku.setText(propertyValue.toString());

        Log.d("skuIds", skuId.toString());

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("ProductID", shopDetail.Product.ProductID);
        params.put("PropertyValueIDs", skuId.toString());
        params.put("BusinessID", shopDetail.Business.BusinessID);

        // Each request captures its own number; a reply is applied only if no newer request has
        // started since.
        final int seq = ++skuRequestSeq;
        skuMatchesSelection = false;
        AppApiFactory.createDefault().getProductSku(params).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                ShopSkuInfo skuInfo = (ShopSkuInfo) data;
                handleSuccess(skuInfo);
            }

            @Override
            protected void onError(String message, int statusCode) {
                // Errors from superseded requests are dropped so they don't toast over the current
                // one.
                if (seq != skuRequestSeq) {
                    return;
                }
                AppUi.showWarningToast(context, message);
            }

            protected void handleSuccess(ShopSkuInfo skuInfo) {
                if (seq != skuRequestSeq) {
                    return;
                }
                productSku = skuInfo.ProductSku;
                skuMatchesSelection = true;

                // Shows the SKU price with two decimals, e.g. 12.5 becomes "12.50", replacing the
                // product price set in setViewData.
                binding.tvPrice.setText(String.format("%.2f", productSku.SalePrice));

                if (dialog != null) {
                    // Refreshes an open dialog so its price and stock match the new selection.
                    dialog.setSku(productSku);
                }
            }
        });
    }

    private void initData() {
        ParamMap paramMap = new ParamMap();
        paramMap.put("BusinessProductID", businessProductID);
        // Dismissed in the success path below, after the views are filled.
        AppUi.showLoading(context);
        AppApiFactory.createDefault().getShopDetail(paramMap).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                ShopDetailInfo detailInfo = (ShopDetailInfo) data;
                handleSuccess(detailInfo);
            }

            @Override
            protected void onError(String message, int statusCode) {
                AppUi.showWarningToast(context, message);
            }

            protected void handleSuccess(ShopDetailInfo detailInfo) {
                // Stored before setViewData and getProperty, both of which read it.
                shopDetail = detailInfo;
                setViewData(detailInfo);

                binding.svMain.setVisibility(View.VISIBLE);

                AppUi.dismissLoading();

                // Property loading waits for the detail because it needs Product.ProductID.
                getProperty();
            }
        });
    }

    private void onCollect() {
        ParamMap paramMap = new ParamMap();
        // Favourites are keyed by the business product ID with InfoType 3.
        paramMap.put("InfoID", shopDetail.Product.BusinessProductID);
        paramMap.put("InfoType", 3);

        // Toggle right away; reverted if the request fails
        shopDetail.IsCollect = !shopDetail.IsCollect;
        binding.ivCollect.setImageResource(shopDetail.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);

        AppApiFactory.createDefault().collect(paramMap).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object data) {
                JSONObject jsonObject = (JSONObject) data;
                handleSuccess(jsonObject);
            }

            @Override
            protected void onError(String message, int statusCode) {
                // Flips the flag again to undo the toggle made before the request.
                shopDetail.IsCollect = !shopDetail.IsCollect;
                binding.ivCollect.setImageResource(shopDetail.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);
            }

            protected void handleSuccess(JSONObject jsonObject) {
                int status = jsonObject.getIntValue("CollectStatus");
                int count = jsonObject.getIntValue("CollectCount");
                // The server's CollectStatus decides the final state, overriding the optimistic
                // toggle.
                shopDetail.IsCollect = status == 1;
                binding.ivCollect.setImageResource(shopDetail.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);
            }
        });
    }

    private void setViewData(ShopDetailInfo detailInfo) {
        ShopItemInfo product = detailInfo.Product;
        ShopBusinessInfo businessInfo = detailInfo.Business;


        setBanner(detailInfo.ProductPicList);

        binding.tvName.setText(product.ProductName);
        binding.tvNum.setText("已售" + product.SaleCount);
        binding.tvPrice.setText(String.format("%.2f", product.SalePrice));

        setCouponList(detailInfo.CouponList);

        binding.tvExpress.setText(product.ExpressInfo);

        binding.tvBusiness.setText(businessInfo.SiteName);

        // Appends image-processing parameters to the logo URL, asking for a 120×120 filled PNG.
        Glide.with(context).load(businessInfo.SiteLogo + "?x-oss-process=image/format,png,image/resize,m_fill,h_120,w_120").placeholder(R.drawable.icon_image_placeholder).into(binding.ivBusiness);

        binding.tvBusinessCount.setText("商品数量：" + businessInfo.ProductCount);

        // shopDetail was set to this same detailInfo just before the call.
        binding.ivCollect.setImageResource(shopDetail.IsCollect ? R.drawable.icon_collect_a : R.drawable.icon_collect);

        // The recommended grid starts with the detail's RecProductList.
        setShopList(detailInfo.RecProductList);

        setImagesList(product.ImageList);
    }

    private void setImagesList(List<String> list) {
        // Disables the list's own vertical scrolling, leaving vertical scroll to the enclosing
        // views.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvImages.setLayoutManager(layoutManager);
        StringImageAdapter adapter = new StringImageAdapter(list);
        adapter.setListener((v, pos) -> {
            // Passes every image URL and the tapped index so the full-image viewer opens on that
            // picture.
            AppUi.openFullImage((Activity) context, v, list.toArray(new String[0]), pos);
        });
        binding.rvImages.setAdapter(adapter);
    }

    private void setShopList(List<ShopItemInfo> list) {
        // Three-column grid that also does not scroll vertically by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvList.setLayoutManager(gridLayoutManager);
        ShopDetailItemAdapter adapter = new ShopDetailItemAdapter(list);
        adapter.setListener((bean, pos) -> {
            // Opens a new detail page for the tapped product, passing only businessProductID and
            // no title.
            ARouter.getInstance().build("/shop/detail").withInt("businessProductID", bean.BusinessProductID).navigation();
        });
        binding.rvList.setAdapter(adapter);
    }

    private void setCouponList(List<ShopCouponInfo> couponList) {
        // Hides the coupon row when the list is empty.
        binding.llCoupon.setVisibility(couponList.size() > 0 ? View.VISIBLE : View.GONE);
        TagAdapter<ShopCouponInfo> tagAdapter = new TagAdapter<ShopCouponInfo>(couponList) {
            @Override
            public View getView(FlowLayout parent, int position, ShopCouponInfo s) {
                return createView(parent, position, s);
            }

            public View createView(FlowLayout parent, int position, ShopCouponInfo s) {
                // This local binding shadows the activity's field, so it refers to the inflated
                // coupon chip.
                ItemShopDetailCouponBinding binding = ItemShopDetailCouponBinding.inflate(getLayoutInflater());
                binding.nameText.setText(s.CouponName);

                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Right and bottom 8dp margins space the chips apart within the flow layout.
                layoutParams.setMargins(0, 0, DensityUtils.dpToPx(context, 8), DensityUtils.dpToPx(context, 8));
                binding.getRoot().setLayoutParams(layoutParams);
                return binding.getRoot();
            }
        };
        binding.flCoupon.setAdapter(tagAdapter);
    }

    private void setBanner(List<ImageItemInfo> images) {
        // Example: three images show "1" of "3" at first; selecting position 2 shows "3".
        binding.tvBannerCount.setText(String.valueOf(images.size()));
        binding.tvBannerCurrent.setText("1");
        viewPager = binding.bannerView;
        // Looping and autoplay are off, so the banner moves only when swiped.
        viewPager.setCanLoop(false);
        viewPager.setAutoPlay(false);
        viewPager.setScrollDuration(500);
        viewPager.setIndicatorVisibility(View.GONE);
        viewPager.setAdapter(new ImageBannerAdapter()).create(images);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tvBannerCurrent.setText(String.valueOf(position+1));
            }
        });
        // Collects the URLs once into an array that the click listener reuses for the full-image
        // viewer.
        String[] list = new String[images.size()];
        for (int i=0; i<images.size(); i++) {
            ImageItemInfo itemInfo = images.get(i);
            list[i] = itemInfo.Image;
        }
        viewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                AppUi.openFullImage((Activity) context, view, list, i);
            }
        });
    }
}
