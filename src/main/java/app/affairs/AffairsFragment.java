/*
 * Shows a paged list of service groups filtered by region, item type and task tag, and opens a
 * mini program page for the task the user picks. onCreateView wires the filter rows,
 * pull-to-refresh and scroll load-more, then starts the filter-option fetch and the first page.
 * Every filter change goes through initData, which resets paging and calls loadGroupPage to fill
 * groupList, the array GroupAdapter displays. Tapping a group needs a region; the group then
 * either opens its own taskCode directly or fetches details so the user can choose a task. The
 * region is saved in KeyValueStore under "affairsRegion", and onResume restores it or asks for it.
 */
package app.affairs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.adapter.GroupAdapter;
import app.api.TdlApiFactory;
import app.binding.HomeOfficialServiceBinding;
import app.dialog.ItemPickerDialog;
import app.dialog.RegionDialog;
import app.dialog.SelectDialog;
import params.ParamMap;
import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;

import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class AffairsFragment extends Fragment {

    private Context context;

    private final int pageSize = 10;
    /**
     * Next page number to request; it starts at 1 and only advances after a successful response
     * that is not the last page.
     */
    private int page = 1;
    /**
     * Guards loadGroupPage so only one page request runs at a time.
     */
    private boolean loading = false;
    /**
     * Once true, load-more requests stop until initData clears it.
     */
    private boolean lastPage = false;
    /**
     * Bumped by initData so that responses to requests from an earlier query are ignored.
     */
    private int requestSeq = 0;
    /**
     * The three filters are sent with every page request; they keep their initial empty string or
     * 0 until a picker or the saved region sets them.
     */
    private String itemType = "";
    private int taskTag = 0;
    private String regionCode = "";

    private GroupAdapter adapter;
    /**
     * Same array instance that GroupAdapter displays, so every change here is followed by an
     * adapter notify call.
     */
    private JSONArray groupList = new JSONArray();

    /**
     * Both stay null until loadTaskTags succeeds; the pickers check for null to trigger a fetch
     * instead of opening.
     */
    private JSONArray itemTypes;
    private JSONArray taskTags;

    private HomeOfficialServiceBinding binding;

    public AffairsFragment() {}


    /**
     * Failures and non-200 codes leave both arrays as they were, and no picker is opened after
     * loading, so the user has to tap the filter again.
     */
    private void loadTaskTags() {
        TdlApiFactory.createDefault().getTaskTagConfig().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    JSONObject res = (JSONObject) response.body();
                    if (res.getInteger("code") == 200) {
                        JSONObject data = res.getJSONObject("data");
                        itemTypes = data.getJSONArray("item_type");
                        taskTags = data.getJSONArray("task_tag");
                    }
                }
            }
        });
    }

    /**
     * Adapter load states used here are 1 while a request runs, 2 after the last page and 0
     * otherwise.
     */
    private void loadGroupPage() {
        if (loading || lastPage) return;
        loading = true;
        // Snapshot of the sequence number so the callbacks can tell whether initData has started a
        // newer query since this request was sent.
        final int seq = requestSeq;
        Map<String, Object> params = new ParamMap();
        params.put("keyword", "");
        params.put("page", page);
        params.put("taskTag", taskTag);
        params.put("itemType", itemType);
        params.put("regionCode", regionCode);
        adapter.setLoadState(1);
        TdlApiFactory.createDefault().getGroupList(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // A stale response returns before touching loading, because initData already reset
                // that flag for the newer request.
                if (seq != requestSeq) return;
                loading = false;
                adapter.setLoadState(0);
                binding.rlAffairs.finishRefresh();
                AppUi.dismissLoading();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (seq != requestSeq) return;
                if (response.isSuccessful()) {
                    JSONObject res = (JSONObject) response.body();
                    if (res.getIntValue("code") == 200) {
                        Log.d("onResponse", res.toJSONString());
                        JSONObject guide = res.getJSONObject("data").getJSONObject("guide");
                        JSONArray itemGroups = guide.getJSONArray("groupData");
                        Log.d("groupData", itemGroups.toJSONString());
                        // A first-page response replaces the list and ends the pull-to-refresh
                        // animation.
                        if (page == 1) {
                            groupList.size();
                            groupList.clear();
                            adapter.notifyDataSetChanged();
                            binding.rlAffairs.finishRefresh();
                        }
                        groupList.addAll(itemGroups);
                        // Example: with 10 rows already shown and 10 new ones, groupList has 20
                        // and rows 10 to 19 are reported as inserted.
                        adapter.notifyItemRangeInserted(groupList.size() - itemGroups.size(), itemGroups.size());
                        // Example: page 3 with pageCount 3 marks the last page, sets state 2 and
                        // leaves page at 3. A missing pageCount reads as 0, so any page counts as
                        // the last.
                        lastPage = page >= guide.getIntValue("pageCount");
                        if (lastPage) {
                            adapter.setLoadState(2);
                        } else {
                            adapter.setLoadState(0);
                            page++;
                        }
                        loading = false;
                        // The empty view is updated only after a successful response, not on
                        // failures.
                        binding.empty.setVisibility(groupList.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // On error the page number is kept, so the next load-more asks for the
                        // same page again.
                        loading = false;
                        adapter.setLoadState(0);
                        binding.rlAffairs.finishRefresh();
                    }
                } else {
                    loading = false;
                    adapter.setLoadState(0);
                    binding.rlAffairs.finishRefresh();
                }
                // Reached for every non-stale response, whatever its outcome.
                AppUi.dismissLoading();
            }
        });
    }

    /**
     * Unlike page loads, this request has no sequence check, so a late response still opens the
     * chooser.
     */
    private void loadGroupDetail(String groupKey) {
        Map<String, Object> params = new ParamMap();
        params.put("groupKey", groupKey);
        params.put("regionCode", regionCode);
        AppUi.showLoadingMessage(context, "");
        TdlApiFactory.createDefault().getGroupDetail(params).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                AppUi.dismissLoading();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    JSONObject res = (JSONObject) response.body();
                    if (res.getIntValue("code") == 200) {
                        Log.d("onResponse", res.toJSONString());
                        JSONObject data = res.getJSONObject("data");
                        JSONArray details = data.getJSONArray("currentDetail");
                        showTaskChooser(details);
                    } else {
                        loading = false;
                    }
                }
                AppUi.dismissLoading();
            }
        });
    }

    private void onGroupClicked(JSONObject item, int position) {
        // Without a region the tap only opens the region picker and is otherwise discarded.
        if (AppUtils.isEmpty(regionCode)) {
            showRegionPicker();
            return;
        }
        String taskCode = item.getString("taskCode");
        // A group that has no taskCode of its own needs a detail request to list its tasks;
        // otherwise the page opens straight away.
        if (AppUtils.isEmpty(taskCode)) {
            loadGroupDetail(item.getString("groupKey"));
        } else {
            AppUi.openMiniProgramPage("__UNI__XXXXXXX", "/pages/home/index?taskCode=" + taskCode);
        }
    }

    private void showRegionPicker() {
        RegionDialog dialog = new RegionDialog(context);
        dialog.setHeaderTitle("选择区域").setListener(new RegionDialog.OnRegionSelectListener() {
            @Override
            public void onRegionSelected(RegionDialog.RegionSelection result) {
                String name;

                // The most specific level that has a key wins: town, then city, then province.
                // Example: an empty town key with a city key set uses the city label and key.
                if (!AppUtils.isEmpty(result.town.key)) {
                    name = result.town.label;
                    regionCode = result.town.key;
                } else if (!AppUtils.isEmpty(result.city.key)) { // 选择的地点是市级
                    name = result.city.label;
                    regionCode = result.city.key;
                } else { // 选择的地点是省级
                    // With no province key either, a fixed default label is shown and regionCode
                    // becomes empty.
                    name = AppUtils.isEmpty(result.province.key) ? "广东省" : result.province.label;
                    regionCode = AppUtils.isEmpty(result.province.key) ? "" : result.province.key;
                }
                binding.tvRegion.setText(name);

                JSONObject oldRegion = new JSONObject();
                oldRegion.put("name", name);
                oldRegion.put("regionCode", regionCode);

                // Saved as a JSON object with name and regionCode, the format onResume parses.
                KeyValueStore.putString("affairsRegion", oldRegion.toJSONString());
                initData();
            }
        });
        dialog.show();
    }

    private void showTaskTagPicker() {
        if (taskTags == null) {
            loadTaskTags();
            return;
        }
        List<SelectItemInfo> itemList = new ArrayList<>();
        for (int k = 0; k < taskTags.size(); k++) {
            JSONObject item = taskTags.getJSONObject(k);
            SelectItemInfo info = new SelectItemInfo();
            // The integer val is stored as a string key and parsed back in the listener; isCheck
            // marks the tag that is currently active.
            info.key = String.valueOf(item.getIntValue("val"));
            info.label = item.getString("key");
            info.isCheck = taskTag == item.getIntValue("val");
            itemList.add(info);
        }
        AppUi.showPickerNoTitle(context, itemList, new ItemPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, SelectItemInfo item) {
                taskTag = Integer.parseInt(item.key);
                binding.tvTask.setText(item.label);
                initData();
            }
        });
    }

    /**
     * Each detail supplies highlightTitle as the label and taskCode as the key that the selection
     * opens; cancelling does nothing.
     */
    private void showTaskChooser(JSONArray details) {
        List<SelectItemInfo> items = new ArrayList<>();
        for (int k = 0; k < details.size(); k++) {
            JSONObject item = details.getJSONObject(k);
            SelectItemInfo info = new SelectItemInfo();
            info.label = item.getString("highlightTitle");
            info.key = item.getString("taskCode");
            items.add(info);
        }

        SelectDialog dialog = new SelectDialog(context);
        dialog.setItems(items).setTitle("请选择具体需要办理的业务");
        dialog.setListener(new SelectDialog.SelectListener() {
            @Override
            public void onSelect(int position, SelectItemInfo info) {
                AppUi.openMiniProgramPage("__UNI__XXXXXXX", "/pages/home/index?taskCode=" + info.key);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    private void showItemTypeDialog() {
        if (itemTypes == null) {
            loadTaskTags();
            return;
        }
        List<SelectItemInfo> itemList = new ArrayList<>();
        for (int k = 0; k < itemTypes.size(); k++) {
            JSONObject item = itemTypes.getJSONObject(k);
            SelectItemInfo info = new SelectItemInfo();
            info.key = item.getString("val");
            info.label = item.getString("key");
            // Item types are compared as strings, unlike task tags, which are compared as ints.
            info.isCheck = itemType.equals(item.getString("val"));
            itemList.add(info);
        }
        AppUi.showPickerNoTitle(context, itemList, new ItemPickerDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, SelectItemInfo item) {
                itemType = item.key;
                binding.tvType.setText(item.label);
                initData();
            }
        });
    }

    /**
     * Resets paging before loading. A request still in flight is superseded and its response ignored.
     */
    private void initData() {
        // Incrementing the sequence makes in-flight callbacks ignore their responses, and clearing
        // loading keeps the old request's flag from blocking this one.
        requestSeq++;
        loading = false;
        page = 1;
        lastPage = false;
        loadGroupPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept for the dialogs and loading messages created later.
        context = getContext();
        binding = HomeOfficialServiceBinding.inflate(inflater, container, false);

        binding.llRegion.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showRegionPicker();
            }
        });
        binding.llType.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showItemTypeDialog();
            }
        });
        binding.llTask.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                showTaskTagPicker();
            }
        });
        binding.rlAffairs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        adapter = new GroupAdapter(groupList);
        adapter.setOnItemClickListener((item, position) -> onGroupClicked(item, position));
        binding.rvAffairs.setAdapter(adapter);
        binding.rvAffairs.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // Whether a request is actually sent depends on loadGroupPage's loading and
                // lastPage checks.
                if (page > 0) {
                    loadGroupPage();
                }
            }
        });
        // On first creation the page request goes out with an empty region; onResume then restores
        // any saved region and reloads if it differs, superseding that request.
        loadTaskTags();
        initData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        String region = KeyValueStore.getString("affairsRegion", "");
        if (!AppUtils.isEmpty(region)) {
            JSONObject oldRegion = JSON.parseObject(region);
            String savedCode = oldRegion.getString("regionCode");
            // TextUtils.equals also handles a null saved code, and the list reloads only when the
            // code really changed, so coming back to the fragment keeps the current list and
            // scroll position.
            boolean changed = !TextUtils.equals(regionCode, savedCode);
            regionCode = savedCode;
            binding.tvRegion.setText(oldRegion.getString("name"));
            if (changed) {
                initData();
            }
        } else {
            // Until a region is saved, every resume opens the picker again.
            showRegionPicker();
        }
    }
}
