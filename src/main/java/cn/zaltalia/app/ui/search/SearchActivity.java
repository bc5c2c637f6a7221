/*
 * Search screen with a type filter, a saved search history and a paged result list. A search from
 * the keyboard's search key, the search button or a history tag goes through onSearch. onSearch
 * resets paging in initData, loads page one through getSearchData and moves the query to the front
 * of the history, saved as a JSON array under "searchHistory". Later pages load on scroll, one
 * request at a time, and requestSeq makes responses from an earlier search be ignored. The chosen
 * type, from the "type" extra or a type button, is sent as ResultType with each request.
 */
package cn.zaltalia.app.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.adapter.SearchResultAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.components.flowlayout.FlowLayout;
import cn.zaltalia.app.components.flowlayout.TagAdapter;
import cn.zaltalia.app.components.flowlayout.TagFlowLayout;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.search.SearchItemInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import app.binding.ItemSearchHistoryBinding;
import app.binding.SearchBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUi;
import app.util.AppUtils;
import app.util.KeyValueStore;

@Route(path = "/search/index")
public class SearchActivity extends BaseActivity {
    private static SearchActivity mInstance;

    private SearchBinding binding;

    @Autowired
    public int type;

    private List<SearchItemInfo> searchList = new ArrayList<>();
    private SearchResultAdapter searchAdapter;

    private TagAdapter tagAdapter;
    private JSONArray historyList = new JSONArray();

    private final int pageSize = 10;
    /**
     * Next page to request, starting at 1; advanced only after a page arrives that is not the
     * last.
     */
    private int page = 1;
    /**
     * Blocks overlapping requests: set when one is sent, cleared on its response or error, or by
     * initData.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Bumped by initData for each new search; a callback whose captured seq differs belongs to an
     * older search and is dropped.
     */
    private int requestSeq = 0;

    /**
     * Label shown in tvType for each type number; for any other number the lookup gives null.
     */
    private HashMap<Integer, String> typeMap = new HashMap<Integer, String>(){{
        put(1, "商家");
        put(2, "圈子");
        put(3, "资讯");
        put(4, "用户");
        put(5, "商品");
    }};

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ARouter.getInstance().inject(this);


        binding.llBack.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onBackPressed();
            }
        });

        // Only a positive injected type shows the label.
        if (type > 0) setType(type);

        AppUtils.SafeClickListener clickListener = new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Each type button carries its type number as a string tag, so tag "3" selects
                // type 3.
                String strType = (String) v.getTag();
                Log.d("tag", strType);
                setType(Integer.parseInt(strType));
            }
        };

        binding.tvBtnType1.setOnClickListener(clickListener);
        binding.tvBtnType2.setOnClickListener(clickListener);
        binding.tvBtnType3.setOnClickListener(clickListener);
        binding.tvBtnType4.setOnClickListener(clickListener);
        binding.tvBtnType5.setOnClickListener(clickListener);

        // Runs in onCreate before any search or delete can happen, because addHistory and
        // clearHistory both use tagAdapter.
        initHistory();
        binding.ivDelete.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                AppUi.showConfirmMessage(context, "确认删除全部历史搜索", new AppUi.ConfirmListener() {
                    @Override
                    public void confirm() {
                        clearHistory();
                    }
                    @Override
                    public void cancel() {}
                });
            }
        });

        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the box brings back the history and hides the empty view; losing focus
                // changes nothing here.
                if (hasFocus) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                    binding.empty.setVisibility(View.GONE);
                }
            }
        });


        searchAdapter = new SearchResultAdapter(searchList);
        binding.rvSearch.setAdapter(searchAdapter);
        binding.rvSearch.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // getSearchData ignores this while a page is loading, after the last page, or when
                // the query is empty.
                getSearchData();
            }
        });

        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("onEditorAction", String.valueOf(actionId));
                // Only the search action is consumed; other editor actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    v.clearFocus();
                    onSearch();
                    return true;
                }
                return false;
            }
        });
        binding.tvSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                onSearch();
            }
        });
        binding.etSearch.requestFocus();

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view handles drop focus and the keyboard before the default
        // handling runs.
        binding.etSearch.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.etSearch);
        return super.onTouchEvent(event);
    }

    /**
     * Changes only the type and its label; shown results stay until the next search, which sends
     * the new type.
     */
    public void setType(int type) {
        this.type = type;
        binding.tvType.setVisibility(View.VISIBLE);
        binding.tvType.setText(typeMap.get(type));
    }

    private void initHistory() {
        // "[]" is the default, so the first run parses to an empty array.
        String jsonStr = KeyValueStore.getString("searchHistory", "[]");
        historyList = JSON.parseArray(jsonStr);
        tagAdapter = new TagAdapter(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                ItemSearchHistoryBinding nameBinding = ItemSearchHistoryBinding.inflate(getLayoutInflater());
                nameBinding.historyName.setText(o.toString());
                return nameBinding.getRoot();
            }
        };
        binding.flHistory.setAdapter(tagAdapter);
        binding.flHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Puts the tapped entry into the box and searches it, which also moves it to the
                // front of the history.
                binding.etSearch.setText(historyList.get(position).toString());
                binding.etSearch.clearFocus();
                AppUtils.hideKeyboardFromView(context, binding.etSearch);
                onSearch();
                return true;
            }
        });
    }
    private void onSearch() {
        String searchValue = binding.etSearch.getText().toString();
        // An empty query does nothing: no request and no history entry.
        if (AppUtils.isEmpty(searchValue)) return;
        binding.etSearch.clearFocus();
        AppUtils.hideKeyboardFromView(context, binding.etSearch);
        initData();
        binding.llHistory.setVisibility(View.GONE);
        addHistory(searchValue);
    }
    private void addHistory(String searchValue) {
        // Removing first keeps entries unique: searching "a", then "b", then "a" again gives ["a",
        // "b"].
        historyList.remove(searchValue);
        historyList.add(0, searchValue);
        tagAdapter.notifyDataChanged();
        // The whole list is written back on each search, with no limit on its length.
        KeyValueStore.putString("searchHistory", historyList.toJSONString());
    }
    private void clearHistory() {
        historyList.clear();
        tagAdapter.notifyDataChanged();
        KeyValueStore.putString("searchHistory", historyList.toJSONString());
    }
    private void getSearchData() {
        String searchValue = binding.etSearch.getText().toString();
        if (isLoading || isLastPage || AppUtils.isEmpty(searchValue)) return;
        isLoading = true;
        final int seq = requestSeq;
        // setLoading(true) is set only once the last page arrives; each request resets it to
        // false.
        searchAdapter.setLoading(false);
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("Page", page);
        param.put("PageSize", pageSize);
        Map<String, Object> pageCondition = new LinkedHashMap<>();
        pageCondition.put("SearchKey", searchValue);
        pageCondition.put("ResultType", type);
        param.put("PageCondition", pageCondition);

        AppApiFactory.createForUrl("https://shop.example").search(param).enqueue(new ResponseCallback() {
            @Override
            protected void onSuccess(Object object) {
                // Dropped when initData has started a newer search since this request; isLoading
                // then belongs to that newer search.
                if (seq != requestSeq) return;
                handlePage((PageDataInfo) object);
            }
            @Override
            protected void onError(String message, int code) {
                if (seq != requestSeq) return;
                // page is not advanced on error, so the next scroll asks for the same page again.
                isLoading = false;
            }
            protected void handlePage(PageDataInfo serverPage) {
                List newList = serverPage.PageList;
                // A first page replaces whatever the previous search showed before its items are
                // appended.
                if (page == 1) {
                    int originSize = searchList.size();
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                searchList.addAll(newList);
                // The range starts at the old size: with 10 items present and 10 new, positions 10
                // to 19 are announced.
                searchAdapter.notifyItemRangeInserted(searchList.size() - newList.size(), newList.size());
                // With PageCount 3, page 3 sets isLastPage; with PageCount 0, page 1 already ends
                // paging.
                isLastPage = page >= serverPage.PageCount;


                if (isLastPage) searchAdapter.setLoading(true);
                else page++;
                isLoading = false;

                binding.empty.setVisibility(searchList.size() > 0 ? View.GONE: View.VISIBLE);
            }
        });
    }

    private void initData() {
        // Clears isLoading as well, so a request still pending from the old search does not block
        // the new one; requestSeq makes its callbacks drop out.
        requestSeq++;
        isLoading = false;
        page = 1;
        isLastPage = false;
        getSearchData();
    }

    protected void onStart() {
        super.onStart();
    }
    protected void onStop() {
        super.onStop();
        // Focus is dropped whenever the screen leaves the foreground.
        binding.etSearch.clearFocus();
    }
    protected void onDestroy() {
        super.onDestroy();
        if (mInstance == this) mInstance = null;
        binding.etSearch.clearFocus();
    }
}
