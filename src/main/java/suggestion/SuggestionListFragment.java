/*
 * Shows the user's suggestions page by page. onStart reloads from page 1 while logged in, and
 * scrolling asks for later pages. loadPage keeps one request in flight and remembers which page it
 * asked for, so a reply for an outdated page is thrown away and page 1 is requested again.
 */
package suggestion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.PageDataInfo;
import cn.zaltalia.app.entity.feedback.FeedbackItemInfo;

import app.adapter.FeedbackAdapter;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

import app.binding.FragmentMineFeedbackBinding;

import app.util.AppUi;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mine tab's "建议" page: the user's suggestions and their replies (GetMyFeedbackList), paged
 * as the list scrolls, reloaded each time the page starts while logged in. The adapter's first
 * row is the button that opens the feedback form.
 */
public class SuggestionListFragment extends Fragment {
    private FragmentMineFeedbackBinding binding;
    private final List<FeedbackItemInfo> feedbackItems = new ArrayList<>();
    private final int pageSize = 10;
    private int pageIndex = 1;
    private FeedbackAdapter listAdapter;
    private boolean loading = false;
    private boolean noMoreData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMineFeedbackBinding.inflate(inflater, container, false);
        listAdapter = new FeedbackAdapter(feedbackItems);
        binding.rvFeedback.setAdapter(listAdapter);
        binding.rvFeedback.addOnScrollListener(new AppUtils.LoadMoreListener() {
            @Override
            protected void onLoadMore() {
                // pageIndex passes 1 only after page 1 arrives with more pages left, so earlier
                // scrolls send nothing.
                if (pageIndex > 1) {
                    loadPage();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (AppUi.isLoggedIn()) {
            initData();
        }
    }

    private void initData() {
        pageIndex = 1;
        noMoreData = false;
        // loading is not reset here. If a request is pending, loadPage returns at once, and the
        // pending reply restarts the load.
        loadPage();
    }

    private void loadPage() {
        if (loading || noMoreData) return;
        loading = true;
        // Captured so that a reply can tell whether initData moved pageIndex back while it was in
        // flight.
        final int requestPage = pageIndex;
        listAdapter.setLoading(false);
        Map<String, Object> bodyParam = new LinkedHashMap<>();
        bodyParam.put("Page", pageIndex);
        bodyParam.put("PageSize", pageSize);
        bodyParam.put("PageCondition", new LinkedHashMap<String, Object>());
        AppApiFactory.createDefault().getMyFeedbackList(bodyParam).enqueue(new ResponseCallback<PageDataInfo<FeedbackItemInfo>>() {
            @Override
            protected void onSuccess(PageDataInfo<FeedbackItemInfo> page) {
                // Example: page 3 is pending and onStart sets pageIndex to 1. The page-3 reply
                // then differs, so it clears loading and requests page 1 instead of appending.
                if (requestPage != pageIndex) {
                    loading = false;
                    loadPage();
                    return;
                }
                List<FeedbackItemInfo> items = page.PageList;
                if (pageIndex == 1) {
                    feedbackItems.clear();
                    feedbackItems.addAll(items);
                    listAdapter.notifyDataSetChanged();
                } else {
                    // Example: 10 items plus 10 more gives 20, so rows are notified from 11 with a
                    // count of 10.
                    feedbackItems.addAll(items);
                    // Rows are shifted by one: the adapter's row 0 is the feedback button.
                    listAdapter.notifyItemRangeInserted(feedbackItems.size() - items.size() + 1, items.size());
                }
                // PageCount 2 sets the flag after page 2. Otherwise pageIndex moves to the next
                // page.
                noMoreData = pageIndex >= page.PageCount;
                if (noMoreData) {
                    listAdapter.setLoading(true);
                } else pageIndex += 1;
                loading = false;
                binding.llEmpty.setVisibility(feedbackItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(String message, int code) {
                // pageIndex is left as it was, so a later loadPage asks for the same page.
                loading = false;
            }
        });
    }
}
