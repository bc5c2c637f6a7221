/*
 * Lets the user pick a province, city and town from three linked lists at the bottom of the
 * screen. Each request to the region service returns all three levels at once. It is sent with an
 * empty code at start and with the chosen item's code after every province or city pick, and the
 * three refresh methods rebuild the lists from the response, checking the entries at the stored
 * indexes. Picking a higher level resets the lower indexes to 0, so after the reload the lower
 * lists check their prepended first entry. The sure button passes the three checked items to the
 * listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.dialog.RegionItemInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.RegionAdapter;
import app.api.TdlApiFactory;
import app.binding.RegionSelectBinding;
import app.util.AppUtils;
import params.ParamMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionDialog extends Dialog {
    /**
     * These list objects are handed to the adapters in onCreate and are only cleared and refilled,
     * never replaced.
     */
    private List<RegionItemInfo> provinces = new ArrayList<>(),
            cities = new ArrayList<>(),
            towns = new ArrayList<>();
    /**
     * Raw arrays from the last successful response; they start empty, so a refresh before any load
     * yields empty lists.
     */
    private JSONArray cityData = new JSONArray(),
            countryData = new JSONArray(),
            townData = new JSONArray();
    private RegionSelectBinding binding;
    private RegionAdapter provinceAdapter, cityAdapter, townAdapter;
    private String title;
    private OnRegionSelectListener listener;
    private Context context;
    /**
     * Selected positions in the three lists; they survive reloads and decide which rebuilt entry
     * is checked.
     */
    private int provinceIndex = 0, cityIndex = 0, townIndex = 0;
    private List items = new ArrayList<>();

    public RegionDialog(Context context) {
        super(context, R.style.DialogSelectTheme);
    }

    public RegionDialog setListener(OnRegionSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public RegionDialog setHeaderTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        binding = RegionSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        if (!AppUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setVisibility(View.GONE);
        }
        // The response arrives asynchronously, after onCreate has created the adapters that the
        // refresh methods notify.
        loadRegions("");
        provinceAdapter = new RegionAdapter(provinces, R.color.colorLowWhite, true);
        binding.rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setListener((index, info) -> onProvinceSelected(index, info));
        cityAdapter = new RegionAdapter(cities, R.color.white, false);
        binding.rvCity.setAdapter(cityAdapter);
        cityAdapter.setListener((index, info) -> onCitySelected(index, info));
        townAdapter = new RegionAdapter(towns, R.color.transparent, false);
        binding.rvArea.setAdapter(townAdapter);
        townAdapter.setListener((index, info) -> onTownSelected(index, info));
        binding.tvCancel.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                dismiss();
            }
        });
        binding.tvSure.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // A result is built only when all three lists hold an item at the stored index, so
                // nothing is reported before the first load; the dialog closes in every case.
                if (listener != null && provinceIndex < provinces.size()
                        && cityIndex < cities.size() && townIndex < towns.size()) {
                    RegionSelection result = new RegionSelection();
                    result.province = provinces.get(provinceIndex);
                    result.city = cities.get(cityIndex);
                    result.town = towns.get(townIndex);
                    listener.onRegionSelected(result);
                }
                dismiss();
            }
        });
    }

    /**
     * The empty code sent at start fetches the top level, and a province or city code fetches the
     * levels under it. A failed call or a non-200 code leaves the lists as they were.
     */
    private void loadRegions(String key) {
        Map params = new ParamMap();
        params.put("regionCode", key);
        TdlApiFactory.createDefault().getRegionList(params)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            JSONObject responseBody = (JSONObject) response.body();
                            if (responseBody.getInteger("code") == 200) {
                                Log.d("onResponse", responseBody.toJSONString());
                                JSONObject data = responseBody.getJSONObject("data");
                                // The response's city array fills the province column, country
                                // fills the city column and town fills the town column.
                                cityData = data.getJSONArray("city");
                                countryData = data.getJSONArray("country");
                                townData = data.getJSONArray("town");
                                // One shared entry with an empty code and a fixed label is put
                                // first in both lower arrays, so after every reload index 0 of the
                                // city and town columns is this entry.
                                JSONObject defaultObj = new JSONObject();
                                defaultObj.put("ORGAREACODE", "");
                                defaultObj.put("ORGSNAME", "全部");
                                countryData.add(0, defaultObj);
                                townData.add(0, defaultObj);
                                refreshProvinces();
                                refreshCities();
                                refreshTowns();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }
                });
    }

    /**
     * Example: picking the province at index 3 sets provinceIndex to 3 and cityIndex and townIndex
     * to 0, then reloads with its key; the rebuilt lists check province 3 and the leading entries
     * of the city and town columns.
     */
    private void onProvinceSelected(int index, RegionItemInfo info) {
        for (int i = 0; i < provinces.size(); i++) {
            provinces.get(i).isCheck = i == index;
        }
        // Redraw every row so the previous check mark is cleared as well.
        provinceAdapter.notifyItemRangeChanged(0, provinces.size());
        provinceIndex = index;
        cityIndex = 0;
        townIndex = 0;
        loadRegions(info.key);
    }

    /**
     * Keeps provinceIndex, resets the town choice and reloads with the city's key; the rebuilt
     * province list still checks the stored province.
     */
    private void onCitySelected(int index, RegionItemInfo info) {
        for (int i = 0; i < cities.size(); i++) {
            cities.get(i).isCheck = i == index;
        }
        cityAdapter.notifyItemRangeChanged(0, cities.size());
        cityIndex = index;
        townIndex = 0;
        loadRegions(info.key);
    }

    /**
     * The lowest level only moves the check mark; nothing is reloaded.
     */
    private void onTownSelected(int index, RegionItemInfo info) {
        for (int i = 0; i < towns.size(); i++) {
            towns.get(i).isCheck = i == index;
        }
        townAdapter.notifyItemRangeChanged(0, towns.size());
        townIndex = index;
    }

    /**
     * Built in a temporary list first, so the adapter's list changes in one clear-and-add step.
     */
    private void refreshProvinces() {
        List<RegionItemInfo> temp = new ArrayList<>();
        for (int i = 0; i < cityData.size(); i++) {
            JSONObject value = cityData.getJSONObject(i);
            RegionItemInfo region = new RegionItemInfo();
            region.key = value.getString("ORGAREACODE");
            region.label = value.getString("ORGSNAME");
            // Checks the entry at the stored index; if the new list is shorter than that index, no
            // entry is checked.
            region.isCheck = i == provinceIndex;
            temp.add(region);
        }
        provinces.clear();
        provinces.addAll(temp);
        provinceAdapter.notifyDataSetChanged();
    }

    private void refreshCities() {
        List<RegionItemInfo> temp = new ArrayList<>();
        for (int i = 0; i < countryData.size(); i++) {
            JSONObject value = countryData.getJSONObject(i);
            RegionItemInfo region = new RegionItemInfo();
            region.key = value.getString("ORGAREACODE");
            region.label = value.getString("ORGSNAME");
            region.isCheck = i == cityIndex;
            temp.add(region);
        }
        cities.clear();
        cities.addAll(temp);
        cityAdapter.notifyDataSetChanged();
    }

    private void refreshTowns() {
        List<RegionItemInfo> temp = new ArrayList<>();
        for (int i = 0; i < townData.size(); i++) {
            JSONObject value = townData.getJSONObject(i);
            RegionItemInfo region = new RegionItemInfo();
            region.key = value.getString("ORGAREACODE");
            region.label = value.getString("ORGSNAME");
            region.isCheck = i == townIndex;
            temp.add(region);
        }
        towns.clear();
        towns.addAll(temp);
        townAdapter.notifyDataSetChanged();
    }

    public static class RegionSelection {
        public RegionItemInfo city, province, town;
    }

    public interface OnRegionSelectListener {
        void onRegionSelected(RegionSelection data);
    }
}
