/*
 * Shows a full-screen popup where the user picks a province, a city and an area from three linked
 * lists, and hands the chosen rows to a listener. show() places the popup and starts a slide-in
 * animation. When that animation ends, the popup fetches provinces and gives the first province a
 * synthetic "全部" city and area. The three update methods rebuild the display lists from mProvinces
 * and the three indexes. Picking a province resets the city and area indexes to 0, then either
 * renders cached cities or loads them. Picking a city resets the area index. The button and
 * background clicks close the popup through animateOut, which dismisses only after its slide-out
 * finishes.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.RegionItemInfo;
import cn.zaltalia.app.entity.region.CityItemInfo;
import cn.zaltalia.app.entity.region.ProvinceItemInfo;

import params.ParamMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.RegionAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.PopupRegionSelectBinding;
import app.dialog.RegionPickerDialog;
import app.util.AppUtils;

public class RegionPickerPopup extends PopupWindow {

    /**
     * Builds the view and wires the click handlers and the three adapters; no data is requested
     * here, only after show() finishes the enter animation. parentView is kept for showAtLocation
     * in show().
     */
    public RegionPickerPopup(Context context, View parentView) {
        super(context);
        this.mContext = context;
        this.mParentView = parentView;
        mBinding = PopupRegionSelectBinding.inflate(LayoutInflater.from(context));
        // 设置PopupWindow全屏
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触摸
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A transparent background drawable keeps the popup itself invisible, so only the inflated
        // layout's background views show and catch taps.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载rootView
        setContentView(mBinding.getRoot());
        // Tapping either background layer closes through the animated exit rather than dismissing
        // at once.
        mBinding.tabBackground.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                animateOut();
            }
        });
        mBinding.tabContentBackground.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                animateOut();
            }
        });
        // The update methods clear and refill these same list objects instead of replacing them,
        // then notify the adapter; only the province adapter gets true as its third argument.
        mProvinceAdapter = new RegionAdapter(mProvinceInfos, R.color.colorLowWhite, true);
        mBinding.provinceList.setAdapter(mProvinceAdapter);
        mProvinceAdapter.setListener((v, t) -> onProvinceChecked(v, t));

        mCityAdapter = new RegionAdapter(mCityInfos, R.color.white, false);
        mBinding.cityList.setAdapter(mCityAdapter);
        mCityAdapter.setListener((v, t) -> onCityChecked(v, t));

        mAreaAdapter = new RegionAdapter(mAreaInfos, R.color.transparent, false);
        mBinding.areaList.setAdapter(mAreaAdapter);
        mAreaAdapter.setListener((v, t) -> onAreaChecked(v, t));
        mBinding.cancelButton.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                animateOut();
            }
        });
        mBinding.sureButton.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                // The size checks cover lists that are still empty. Example: the user picks a
                // province whose cities are not cached, so mCityInfos is cleared; with 0 < 0
                // false, nothing is reported, but the popup still closes.
                if(mListener != null && mProvinceIndex < mProvinceInfos.size()
                        && mCityIndex < mCityInfos.size() && mAreaIndex < mAreaInfos.size()) {
                    RegionPickerDialog.RegionSelection selection = new RegionPickerDialog.RegionSelection();

                    // Reads the display rows at the three current indexes. A selection is reported
                    // only when each list holds an entry at its index.
                    selection.province = mProvinceInfos.get(mProvinceIndex);
                    selection.city = mCityInfos.get(mCityIndex);
                    selection.area = mAreaInfos.get(mAreaIndex);

                    mListener.onRegionSelected(selection);
                }
                // Runs whether or not a selection was passed to the listener.
                animateOut();
            }
        });
    }
    private Context mContext;
    private PopupRegionSelectBinding mBinding;
    /**
     * Display rows shown by the three adapters; only the update and check handlers change them.
     */
    private List<RegionItemInfo> mProvinceInfos = new ArrayList<>();
    private List<RegionItemInfo> mCityInfos = new ArrayList<>();
    private List<RegionItemInfo> mAreaInfos = new ArrayList<>();
    /**
     * Source tree from the server; a null CityList on a province is read as cities not yet
     * fetched.
     */
    private List<ProvinceItemInfo> mProvinces = new ArrayList<>();
    /**
     * Each index is reset to 0 whenever a higher level changes, so it always points at the first
     * row of a freshly built list.
     */
    private int mProvinceIndex = 0;
    private int mCityIndex = 0;
    private int mAreaIndex = 0;

    private RegionAdapter mProvinceAdapter;
    private RegionAdapter mCityAdapter;
    private RegionAdapter mAreaAdapter;

    /**
     * May stay null, in which case the sure button only closes the popup.
     */
    private OnRegionSelectedListener mListener;
    private View mParentView;

    private void prepareContent(){

    }

    /**
     * 进入动画
     */
    private void showEnterAnimation() {
        final Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(200);
        mBinding.tabContentBackground.startAnimation(alphaAnimation);

        // Y goes from -1 to 0 of the layout's own height, so a 600 px panel starts 600 px above
        // its place and slides down over 200 ms.
        final Animation translateAnimation = new TranslateAnimation(ANIMATION_TYPE_SELF, 0f, ANIMATION_TYPE_SELF, 0f, ANIMATION_TYPE_SELF, -1f, ANIMATION_TYPE_SELF, 0f);
        translateAnimation.setDuration(200);
        mBinding.tabContentLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Provinces are requested only after the slide-in ends, so each show() issues a
                // fresh request and fills the lists once the panel is in place.
                fetchProvinces();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void fetchProvinces() {
        // The call is asynchronous; on error nothing is updated and the lists keep their current
        // contents.
        AppApiFactory.createDefault().getProvinceList().enqueue(new ResponseCallback<List<ProvinceItemInfo>>() {
            @Override
            protected void onError(String message, int code) {

            }

            @Override
            protected void onSuccess(List<ProvinceItemInfo> data) {
                onProvincesLoaded(data);
            }

            // mProvinces.get(0) needs the response to hold at least one province; that province's
            // CityList is replaced by a single "全部" city with ID 0 whose only area is "全部" with ID
            // 0.
            protected void onProvincesLoaded(List<ProvinceItemInfo> provinces) {
                mProvinces = provinces;
                // 第一个省份手动加"全部"城市和区域
                List<CityItemInfo.AreaItemInfo> allAreas = new ArrayList<>();
                CityItemInfo.AreaItemInfo cityAllArea = new CityItemInfo.AreaItemInfo();
                cityAllArea.AreaID = 0;
                cityAllArea.AreaName = "全部";
                allAreas.add(cityAllArea);
                List<CityItemInfo> allCitys = new ArrayList<>();
                CityItemInfo cityItemInfo = new CityItemInfo();
                cityItemInfo.CityID = 0;
                cityItemInfo.CityName = "全部";
                cityItemInfo.AreaList = allAreas;
                allCitys.add(cityItemInfo);
                mProvinces.get(0).CityList = allCitys;
                mProvinceIndex = 0;
                mCityIndex = 0;
                mAreaIndex = 0;
                // Order matters: updateCities reads the CityList at mProvinceIndex and updateAreas
                // the city at mCityIndex, so both indexes and the synthetic list must be set
                // first.
                updateProvinces();
                updateCities();
                updateAreas();
            }
        });
    }

    /**
     * 退出动画
     */
    private void animateOut() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(200);
        mBinding.tabContentBackground.startAnimation(animation);
        // 执行退出动画
        Animation translateAnimation = new TranslateAnimation(ANIMATION_TYPE_SELF, 0f, ANIMATION_TYPE_SELF, 0f, ANIMATION_TYPE_SELF, 0f, ANIMATION_TYPE_SELF, -1f);
        translateAnimation.setDuration(200);
        mBinding.tabContentLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Dismissal waits for the slide to finish so the exit animation is seen.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void updateProvinces() {
        // Each row's key is the numeric ID as text, and only the row at mProvinceIndex is marked
        // checked.
        List newProvinceList = new ArrayList<>();
        for (int i = 0; i < mProvinces.size(); i++) {
            ProvinceItemInfo province = mProvinces.get(i);
            RegionItemInfo item = new RegionItemInfo();
            item.key = String.valueOf(province.ProvinceID);
            item.label = province.ProvinceName;
            item.isCheck = (i == mProvinceIndex);
            newProvinceList.add(item);
        }
        mProvinceInfos.clear();
        mProvinceInfos.addAll(newProvinceList);
        mProvinceAdapter.notifyDataSetChanged();
    }

    private void updateCities() {
        List newCityList = new ArrayList<>();
        // Each caller first gives the selected province a CityList: the synthetic one, a cached
        // one, or the one just loaded.
        List<CityItemInfo> cityList = ((ProvinceItemInfo) mProvinces.get(mProvinceIndex)).CityList;
        for (int i = 0; i < cityList.size(); i++) {
            CityItemInfo city = cityList.get(i);
            RegionItemInfo item = new RegionItemInfo();
            item.key = String.valueOf(city.CityID);
            item.label = city.CityName;
            item.isCheck = (i == mCityIndex);
            newCityList.add(item);
        }
        mCityInfos.clear();
        mCityInfos.addAll(newCityList);
        mCityAdapter.notifyDataSetChanged();
    }

    private void updateAreas() {
        List newAreaList = new ArrayList<>();
        // Requires the selected province's CityList to hold an entry at mCityIndex.
        List<CityItemInfo.AreaItemInfo> areaList = ((ProvinceItemInfo) mProvinces.get(mProvinceIndex)).CityList.get(mCityIndex).AreaList;
        for (int i = 0; i < areaList.size(); i++) {
            CityItemInfo.AreaItemInfo area = areaList.get(i);
            RegionItemInfo item = new RegionItemInfo();
            item.key = String.valueOf(area.AreaID);
            item.label = area.AreaName;
            item.isCheck = (i == mAreaIndex);
            newAreaList.add(item);
        }
        mAreaInfos.clear();
        mAreaInfos.addAll(newAreaList);
        mAreaAdapter.notifyDataSetChanged();
    }

    /**
     * Example: tapping row 3 checks only row 3 and sets mProvinceIndex to 3 with city and area at
     * 0. If province 3 has no CityList, both lower lists are emptied and loadCities(its ID, 3)
     * runs; otherwise the cached cities and their first city's areas are shown.
     */
    private void onProvinceChecked(int position, RegionItemInfo selItem) {
        for (int i = 0; i < mProvinceInfos.size(); i++) {
            mProvinceInfos.get(i).isCheck = (i == position);
        }
        // Flags are changed in place, so a range-changed notice over all rows refreshes the check
        // marks.
        mProvinceAdapter.notifyItemRangeChanged(0, mProvinceInfos.size());

        ProvinceItemInfo province = mProvinces.get(position);
        mProvinceIndex = position;
        mCityIndex = 0;
        mAreaIndex = 0;
        if (province.CityList == null) {
            mCityInfos.clear();
            mCityAdapter.notifyDataSetChanged();
            mAreaInfos.clear();
            mAreaAdapter.notifyDataSetChanged();
            loadCities(province.ProvinceID, position);
        } else {
            updateCities();
            updateAreas();
        }
    }

    private void loadCities(int provinceId, int provinceIndex) {
        // The province ID is sent as the "ProvinceID" request parameter.
        Map map = new ParamMap();
        map.put("ProvinceID", provinceId);
        AppApiFactory.createDefault().getCityList(map).enqueue(new ResponseCallback<List<CityItemInfo>>() {
            @Override
            protected void onError(String message, int code) {

            }

            @Override
            protected void onSuccess(List<CityItemInfo> data) {
                onCitiesLoaded(data);
            }

            protected void onCitiesLoaded(List<CityItemInfo> cityInfos) {
                // The result is stored against the province that was requested (the captured
                // index). It is rendered only if that province is still selected when the response
                // arrives.
                mProvinces.get(provinceIndex).CityList = cityInfos;
                if (provinceIndex == mProvinceIndex) {
                    updateCities();
                    updateAreas();
                }
            }
        });
    }

    /**
     * The new city's areas are rebuilt with the first area checked; mProvinceIndex is unchanged.
     */
    private void onCityChecked(int position, RegionItemInfo selItem) {
        for (int i = 0; i < mCityInfos.size(); i++) {
            mCityInfos.get(i).isCheck = (i == position);
        }
        mCityAdapter.notifyItemRangeChanged(0, mCityInfos.size());
        mCityIndex = position;
        this.mAreaIndex = 0;
        updateAreas();
    }

    /**
     * Only the check flags and mAreaIndex change, since nothing below the area level depends on
     * it.
     */
    private void onAreaChecked(int position, RegionItemInfo selItem) {
        for (int i = 0; i < mAreaInfos.size(); i++) {
            mAreaInfos.get(i).isCheck = (i == position);
        }
        mAreaAdapter.notifyItemRangeChanged(0, mAreaInfos.size());
        mAreaIndex = position;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public RegionPickerPopup setListener(OnRegionSelectedListener listener) {
        mListener = listener;
        return this;
    }

    public void show(){
        // Uses parentView's window to place the full-screen popup at offset (0, 0); loading then
        // follows the enter animation.
        showAtLocation(mParentView, Gravity.NO_GRAVITY, 0, 0);
        prepareContent();
        showEnterAnimation();
    }

    /**
     * Receives the three display rows, whose key holds the ID as text and whose label holds the
     * name.
     */
    public interface OnRegionSelectedListener {
        void onRegionSelected(RegionPickerDialog.RegionSelection selection);
    }

    /**
     * Makes the translate values fractions of the animated view's own size.
     */
    private static final int ANIMATION_TYPE_SELF = Animation.RELATIVE_TO_SELF;
}
