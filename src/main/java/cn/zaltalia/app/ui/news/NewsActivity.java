/*
 * Lists news for the class id passed in the intent, ten per page. The next page loads as the list
 * scrolls, and a keyboard search restarts from page one. initData resets the paging state and
 * bumps requestSeq. getNewsData builds the paged request from the search text and the class id,
 * and its callback drops any reply whose captured sequence is stale. Otherwise handlePage replaces
 * or extends newsList and advances page. isLoading and isLastPage are checked at the top of
 * getNewsData, so scroll events cannot start overlapping loads or loads past the last page.
 */
package cn.zaltalia.app.ui.news;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zaltalia.app.App;
import cn.zaltalia.app.base.BaseActivity;
import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.common.EnumInfo;
import cn.zaltalia.app.entity.news.NewsDataInfo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.NewsListAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.ActivityNewsBinding;
import app.util.AppUtils;

/**
 * 新闻首页
 */
@Route(path = "/news/index")
public class NewsActivity extends BaseActivity {
  private static NewsActivity mInstance;
  private ActivityNewsBinding binding;
  private NewsListAdapter newsAdapter;

  private final int pageSize = 10;
  /**
   * The 1-based number of the next page to request. It advances only after a successful reply for
   * a page that is not the last.
   */
  private int page = 1;
  private final List<NewsDataInfo> newsList = new ArrayList<>();
  private boolean isLoading = false;
  /**
   * Incremented on each restart of the list. A callback whose captured value differs belongs to an
   * older search and is ignored.
   */
  private int requestSeq = 0;

  private boolean isLastPage = false;
  private EnumInfo.AppInfo appInfo;

  @Autowired
  public int newsClassID;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mInstance = this;

    binding = ActivityNewsBinding.inflate(getLayoutInflater());

    View view = binding.getRoot();
    setContentView(view);

    // Injection runs before initData, so the first request carries the intent's newsClassID.
    // Without that extra the field stays 0.
    ARouter.getInstance().inject(this);
    // The enums arrive from the server after start; until then the layout's hint stays.
    if (App.getInstance().enumInfo != null) {
      appInfo = App.getInstance().enumInfo.AppConfig;
      if (!AppUtils.isEmpty(appInfo.DefaultSearchContent)) {
        binding.searchEdit.setHint(appInfo.DefaultSearchContent);
      }
    }

    binding.backLayout.setOnClickListener(new AppUtils.SafeClickListener() {
//      快速点击
      @Override
      protected void onRapidClick(View v) {
        NewsActivity.this.onBackPressed();
      }
    });
    newsAdapter = new NewsListAdapter(newsList);
    binding.newsList.setAdapter(newsAdapter);
    binding.newsList.addOnScrollListener(new AppUtils.LoadMoreListener() {
      //   加载更多
      @Override
      protected void onLoadMore() {
        NewsActivity.this.getNewsData();
      }
    });
    binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Log.d("onEditorAction", String.valueOf(actionId));
        // 检查是否为搜索动作
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          v.clearFocus();
          NewsActivity.this.onSearch();
          return true; // 表示事件已处理
        }
        return false; // 事件未处理
      }
    });
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    binding.searchEdit.clearFocus();
    // Cleared only while it still refers to this instance, so a newer instance's reference is not
    // wiped by an older one being destroyed.
    if (mInstance == this) mInstance = null;
  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  @Override
  protected void onStop() {
    super.onStop();

    binding.searchEdit.clearFocus();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    binding.searchEdit.clearFocus();
    // Activity.onTouchEvent only receives touches that no view consumed, so tapping empty space
    // drops the search focus and hides the keyboard.
    AppUtils.hideKeyboardFromView(context, binding.searchEdit);
    return super.onTouchEvent(event);
  }

  private void initData() {
    page = 1;
    isLastPage = false;
    requestSeq++;
    // Cleared here because a request still in flight from the old search will be dropped by the
    // sequence check and never clear it; otherwise the new first page would be blocked. Example:
    // page 3 is loading under seq 4, a search makes seq 5 and loads page 1, and the late page-3
    // reply sees 4 != 5 and returns.
    isLoading = false;
    getNewsData();
  }

  /**
   * 搜索
   */
  private void onSearch() {
    String keywords = binding.searchEdit.getText().toString();
    binding.emptyView.setVisibility(View.GONE);
    binding.searchEdit.clearFocus();
    AppUtils.hideKeyboardFromView(context, binding.searchEdit);
    initData();
  }

  private void getNewsData() {
    // Read on every call, so later pages use whatever text the field holds at that moment.
    String keywords = binding.searchEdit.getText().toString();
    if (isLoading || isLastPage) {
      return;
    }
    isLoading = true;
    final int seq = requestSeq;
    newsAdapter.setLoading(false);
    Map<String, Object> args = new LinkedHashMap<>();
    args.put("Page", page);
    args.put("PageSize", pageSize);
    Map<String, Object> condition = new LinkedHashMap<>();
    condition.put("NewsClassID", newsClassID);
    condition.put("ChannelID", 0);
    condition.put("SearchKey", keywords);
    args.put("PageCondition", condition);

    AppApiFactory.createDefault().fetchNewsPage(args).enqueue(new ResponseCallback() {
      @Override
      protected void onError(String msg, int code) {
        if (seq != requestSeq) {
          return;
        }
        // Only isLoading is cleared and page is unchanged, so the next scroll retries the same
        // page.
        isLoading = false;
      }

      @Override
      protected void onSuccess(Object data) {
        if (seq != requestSeq) {
          return;
        }
        PageDataInfo pageData = (PageDataInfo) data;
        handlePage(pageData);
      }

      protected void handlePage(PageDataInfo pageData) {
        List<NewsDataInfo> list = pageData.PageList;
        int oldNum = 0;
        // A first page replaces the list, and the removal is announced before the insert below so
        // adapter positions stay consistent.
        if (page == 1) {
          oldNum = newsList.size();
          newsList.clear();
          newsAdapter.notifyDataSetChanged();
        }
        newsList.addAll(list);

        // The new rows start where the old list ended. For example, 20 rows plus a page of 10
        // inserts positions 20 to 29.
        newsAdapter.notifyItemRangeInserted(newsList.size() - list.size(), list.size());

        // For example, page 3 with PageCount 3 is final and stops further loads. An empty result
        // with PageCount 0 marks page 1 as final and shows the empty view.
        NewsActivity.this.isLastPage = page >= pageData.PageCount;
        if (NewsActivity.this.isLastPage) {
          newsAdapter.setLoading(true);
        }
        else {
          page++;
        }

        isLoading = false;

        binding.emptyView.setVisibility(newsList.size() > 0 ? View.GONE : View.VISIBLE);
      }
    });
  }
}
