/*
 * Shows a bottom sheet with three linked columns (provinces, cities and areas) and reports the
 * chosen region to a listener on confirm. Provinces are requested when onCreate runs, and the
 * first province is given one "全部" city with one "全部" area. A province whose CityList is still
 * null has its cities requested when it is selected, and they are kept on it. provinceIndex,
 * cityIndex, areaIndex and checkedAreas hold the selection: the update methods rebuild each column
 * from provinces and those indexes, and each selection handler resets the columns below it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.adapter.RegionAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.RegionSelectBinding;
import params.ParamMap;
import app.util.AppUtils;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.RegionItemInfo;
import cn.zaltalia.app.entity.region.CityItemInfo;
import cn.zaltalia.app.entity.region.ProvinceItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegionPickerDialog extends Dialog {

    private int areaIndex;
    private int provinceIndex;
    private int cityIndex;
    /**
     * Read once in onCreate, when the area adapter is built, so withMultiSelect must be called
     * before the dialog is first shown.
     */
    private Boolean multiSelect;
    private Context context;
    /**
     * The three display lists are handed to the adapters built in onCreate, so updates clear and
     * refill them in place instead of assigning new lists.
     */
    private List provinceItems;
    private List cityItems;
    private List areaItems;
    /**
     * Raw ProvinceItemInfo objects from the province request, replaced as a whole when it returns;
     * each province's CityList serves as its city cache.
     */
    private List provinces;
    private OnRegionSelectListener listener;
    private RegionAdapter provinceAdapter;
    private RegionAdapter cityAdapter;
    private RegionAdapter areaAdapter;
    private RegionSelectBinding binding;
    private String title;
    // Positions of the checked areas when multi-select is on
    private List checkedAreas;

    public RegionPickerDialog(Context context) {
        super(context, R.style.DialogSelectTheme);
        this.provinceItems = new ArrayList();
        this.cityItems = new ArrayList();
        this.areaItems = new ArrayList();
        this.provinces = new ArrayList();
        this.multiSelect = false;
        this.provinceIndex = 0;
        this.cityIndex = 0;
        this.areaIndex = 0;
        this.checkedAreas = new ArrayList();
    }

    /**
     * Rebuilds the area column from the AreaList of the city at cityIndex in the province at
     * provinceIndex, so that province's CityList must already be loaded. In multi-select mode a
     * row is checked when its position is in checkedAreas; otherwise only the row at areaIndex is
     * checked. For example, with areaIndex 0 the first area is checked.
     */
    private void updateAreaItems() {
        List items = new ArrayList();
        List areas = ((ProvinceItemInfo) this.provinces.get(this.provinceIndex)).CityList.get(this.cityIndex).AreaList;
        for (int i = 0; i < areas.size(); i++) {
            CityItemInfo.AreaItemInfo area = (CityItemInfo.AreaItemInfo) areas.get(i);
            RegionItemInfo regionItem = new RegionItemInfo();
            regionItem.key = String.valueOf(area.AreaID);
            regionItem.label = area.AreaName;
            if (this.multiSelect) {
                regionItem.isCheck = this.checkedAreas.contains(i);
            } else {
                regionItem.isCheck = i == this.areaIndex;
            }
            items.add(regionItem);
        }
        this.areaItems.clear();
        this.areaItems.addAll(items);
        this.areaAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the city column from the selected province's CityList, checking only the row at
     * cityIndex.
     */
    private void updateCityItems() {
        List items = new ArrayList();
        List cities = ((ProvinceItemInfo) this.provinces.get(this.provinceIndex)).CityList;
        for (int i = 0; i < cities.size(); i++) {
            CityItemInfo city = (CityItemInfo) cities.get(i);
            RegionItemInfo regionItem = new RegionItemInfo();
            regionItem.key = String.valueOf(city.CityID);
            regionItem.label = city.CityName;
            regionItem.isCheck = i == this.cityIndex;
            items.add(regionItem);
        }
        this.cityItems.clear();
        this.cityItems.addAll(items);
        this.cityAdapter.notifyDataSetChanged();
    }

    private void updateProvinceItems() {
        List items = new ArrayList();
        for (int i = 0; i < this.provinces.size(); i++) {
            ProvinceItemInfo province = (ProvinceItemInfo) this.provinces.get(i);
            RegionItemInfo regionItem = new RegionItemInfo();
            regionItem.key = String.valueOf(province.ProvinceID);
            regionItem.label = province.ProvinceName;
            regionItem.isCheck = i == this.provinceIndex;
            items.add(regionItem);
        }
        this.provinceItems.clear();
        this.provinceItems.addAll(items);
        this.provinceAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches the cities of one province and stores them on it, so selecting that province again
     * skips the request. On error CityList stays null, so the next selection retries; the city and
     * area columns stay empty, as the selection left them.
     */
    private void loadCities(int provinceId, int position) {
        Map params = new ParamMap();
        params.put("ProvinceID", Integer.valueOf(provinceId));
        AppApiFactory.createDefault().getCityList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int state) {
            }

            @Override
            protected void onSuccess(Object value) {
                List cities = (List) value;
                this.onCitiesLoaded(cities);
            }

            // Caches the cities on the province they were requested for, even if the user has
            // moved on, but refreshes the columns only when that province is still selected. For
            // example, tapping province 3 and then 5 before the reply stores province 3's cities
            // without drawing them over province 5.
            protected void onCitiesLoaded(List cities) {
                ((ProvinceItemInfo) RegionPickerDialog.this.provinces.get(position)).CityList = cities;
                if (position != RegionPickerDialog.this.provinceIndex) {
                    return;
                }
                RegionPickerDialog.this.updateCityItems();
                RegionPickerDialog.this.updateAreaItems();
            }
        });
    }

    /**
     * Called in onCreate before the adapters are created, so the update calls in this callback
     * rely on the reply arriving after onCreate has finished.
     */
    private void loadProvinces() {
        AppApiFactory.createDefault().getProvinceList().enqueue(new ResponseCallback() {
            @Override
            protected void onError(String message, int state) {
            }

            @Override
            protected void onSuccess(Object value) {
                List provinces = (List) value;
                this.onProvincesLoaded(provinces);
            }

            protected void onProvincesLoaded(List list) {
                RegionPickerDialog.this.provinces = list;
                // The first province gets a single "all" city with a single "all" area
                List areas = new ArrayList();
                CityItemInfo.AreaItemInfo allArea = new CityItemInfo.AreaItemInfo();
                allArea.AreaID = 0;
                allArea.AreaName = "全部";
                areas.add(allArea);
                List cities = new ArrayList();
                CityItemInfo allCity = new CityItemInfo();
                allCity.CityID = 0;
                allCity.CityName = "全部";
                allCity.AreaList = areas;
                cities.add(allCity);
                ((ProvinceItemInfo) RegionPickerDialog.this.provinces.get(0)).CityList = cities;
                // A fresh province list resets the selection to the first province, which needs no
                // city request because its CityList was just set.
                RegionPickerDialog.this.provinceIndex = 0;
                RegionPickerDialog.this.cityIndex = 0;
                RegionPickerDialog.this.areaIndex = 0;
                RegionPickerDialog.this.updateProvinceItems();
                RegionPickerDialog.this.updateCityItems();
                RegionPickerDialog.this.updateAreaItems();
            }
        });
    }

    /**
     * Checks only the tapped province and resets city, area and checked areas. It then either
     * rebuilds from the cached CityList or clears the lower columns and requests the cities.
     */
    private void onProvinceSelected(int position, RegionItemInfo item) {
        for (int i = 0; i < this.provinceItems.size(); i++) {
            RegionItemInfo provinceItem = (RegionItemInfo) this.provinceItems.get(i);
            provinceItem.isCheck = i == position;
        }
        // Check flags are changed in place on the existing items, so every row is re-bound instead
        // of the list being replaced.
        this.provinceAdapter.notifyItemRangeChanged(0, this.provinceItems.size());
        ProvinceItemInfo province = (ProvinceItemInfo) this.provinces.get(position);
        this.provinceIndex = position;
        this.cityIndex = 0;
        this.areaIndex = 0;
        this.checkedAreas.clear();
        // Emptying both lower columns keeps the previous province's cities from being shown or
        // confirmed while the request runs, and confirm reports nothing while areaItems is empty.
        if (province.CityList == null) {
            this.cityItems.clear();
            this.cityAdapter.notifyDataSetChanged();
            this.areaItems.clear();
            this.areaAdapter.notifyDataSetChanged();
            this.loadCities(province.ProvinceID, position);
        } else {
            this.updateCityItems();
            this.updateAreaItems();
        }
    }

    /**
     * Checks only the tapped city and rebuilds its area column with areaIndex back at 0 and
     * checkedAreas cleared.
     */
    private void onCitySelected(int position, RegionItemInfo item) {
        for (int i = 0; i < this.cityItems.size(); i++) {
            RegionItemInfo cityItem = (RegionItemInfo) this.cityItems.get(i);
            cityItem.isCheck = i == position;
        }
        this.cityAdapter.notifyItemRangeChanged(0, this.cityItems.size());
        this.cityIndex = position;
        this.areaIndex = 0;
        this.checkedAreas.clear();
        this.updateAreaItems();
    }

    private void onAreaSelected(int position, RegionItemInfo item) {
        if (this.multiSelect) {
            ((RegionItemInfo) this.areaItems.get(position)).isCheck = !((RegionItemInfo) this.areaItems.get(position)).isCheck;
            // The tapped row's flag has just been flipped, and its new value decides whether the
            // position joins or leaves checkedAreas. The list therefore keeps the order in which
            // areas were checked.
            if (((RegionItemInfo) this.areaItems.get(position)).isCheck) {
                this.checkedAreas.add(position);
            } else {
                // indexOf finds the boxed position and remove then takes that index, so the int
                // overload does not drop the element at the tapped position instead. For example,
                // with [4, 1], unchecking 1 gives indexOf 1 and leaves [4].
                this.checkedAreas.remove(this.checkedAreas.indexOf(position));
            }
        } else {
            for (int i = 0; i < this.areaItems.size(); i++) {
                RegionItemInfo areaItem = (RegionItemInfo) this.areaItems.get(i);
                areaItem.isCheck = i == position;
            }
        }

        this.areaAdapter.notifyItemRangeChanged(0, this.areaItems.size());
        // areaIndex follows the last tapped row in both modes, even when that tap unchecked it,
        // and confirm reports that row as the area.
        this.areaIndex = position;
    }

    /**
     * Read only in onCreate; a title that AppUtils.isEmpty reports as empty hides the title view.
     */
    public RegionPickerDialog withTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getContext();
        this.binding = RegionSelectBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -1;
        // 80 is the value of Gravity.BOTTOM, so the full-width sheet sits at the bottom edge.
        attributes.gravity = 80;
        this.getWindow().setAttributes(attributes);
        if (!AppUtils.isEmpty(this.title)) {
            this.binding.tvTitle.setText(this.title);
        } else {
            this.binding.tvTitle.setVisibility(View.GONE);
        }

        this.loadProvinces();
        this.provinceAdapter = new RegionAdapter(this.provinceItems, R.color.colorLowWhite, true);
        this.binding.rvProvince.setAdapter(this.provinceAdapter);
        this.provinceAdapter.setListener((position, item)
                -> this.onProvinceSelected(position, item));
        this.cityAdapter = new RegionAdapter(this.cityItems, R.color.white, false);
        this.binding.rvCity.setAdapter(this.cityAdapter);
        this.cityAdapter.setListener((position, item)
                -> this.onCitySelected(position, item));
        this.areaAdapter = new RegionAdapter(this.areaItems, R.color.transparent, false, this.multiSelect);
        this.binding.rvArea.setAdapter(this.areaAdapter);
        this.areaAdapter.setListener((position, item)
                -> this.onAreaSelected(position, item));
        this.binding.tvCancel.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                RegionPickerDialog.this.dismiss();
            }
        });
        this.binding.tvSure.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                // Nothing is reported without a listener or while the area column is empty, such
                // as before a city request returns. The province, city and area reported are the
                // display items at the stored indexes.
                if (RegionPickerDialog.this.listener != null && !RegionPickerDialog.this.areaItems.isEmpty()) {
                    RegionSelection selection = new RegionSelection();
                    selection.province = (RegionItemInfo) provinceItems.get(provinceIndex);
                    selection.city = (RegionItemInfo) cityItems.get(cityIndex);
                    selection.area = (RegionItemInfo) areaItems.get(areaIndex);
                    List checkedItems = new ArrayList();
                    // checkedAreas is only filled in multi-select mode, so in single mode the
                    // reported list is empty.
                    if (!RegionPickerDialog.this.checkedAreas.isEmpty()) {
                        for (int i : (List<Integer>) checkedAreas) {
                            checkedItems.add((RegionItemInfo) areaItems.get(i));
                        }
                    }

                    selection.checkedAreas = checkedItems;
                    listener.onRegionSelected(selection);
                }

                // The multi-select choices are cleared and the dialog closed whether or not
                // anything was reported.
                RegionPickerDialog.this.checkedAreas.clear();
                RegionPickerDialog.this.dismiss();
            }
        });
    }

    public RegionPickerDialog withSelectListener(OnRegionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public RegionPickerDialog withMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public interface OnRegionSelectListener {
        void onRegionSelected(RegionSelection selection);
    }

    /**
     * Result passed to OnRegionSelectListener: the display item of each chosen level, plus
     * checkedAreas with the checked area items in the order they were checked.
     */
    public static class RegionSelection {
        public RegionItemInfo province;
        public RegionItemInfo city;
        public RegionItemInfo area;
        public List checkedAreas;

        public RegionSelection() {
        }
    }
}
