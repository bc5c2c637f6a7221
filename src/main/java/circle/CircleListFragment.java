/*
 * Shows a paged staggered grid of circles for the class id passed in the fragment arguments,
 * backed by a FeedAdapter over the shared items list. Pull-to-refresh, view creation and a resume
 * after a reload event all call initData, which restarts paging at page 1. Scrolling to the last
 * item calls loadCircles for the next page. The loading, reachedEnd and requestGeneration fields
 * keep requests from overlapping and drop responses from superseded requests.
 */
package circle;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.FeedAdapter;
import app.api.AppApiFactory;
import app.api.ResponseCallback;
import app.binding.HomeCircleListBinding;

import cn.zaltalia.app.entity.PageDataInfo;

import com.bumptech.glide.Glide;

import event.ReloadEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CircleListFragment extends Fragment {
    private HomeCircleListBinding binding;

    private View view = null;
    private FeedAdapter adapter;
    /**
     * The adapter is built on this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private List items = new ArrayList<>();
    private int circleClassId;
    private final int pageSize = 10;
    private int page = 1;
    private boolean loading = false;
    private boolean reachedEnd = false;
    private boolean needsReload = false;
    /**
     * Each callback captures this value when its request is sent and does nothing if it has
     * changed by the time the response arrives.
     */
    private int requestGeneration = 0;
    private Context context;

    /**
     * Resets paging so the next response clears the list. If a request is already in flight, its
     * response is ignored and a new one is sent.
     */
    private void initData() {
        page = 1;
        reachedEnd = false;
        loading = false;
        // Bumping the generation discards any request still in flight, and clearing loading above
        // lets a new request go out at once.
        requestGeneration++;
        adapter.setFooterLoading(false);
        loadCircles();
    }

    private void loadCircles() {
        // onError clears loading without advancing page, so the next scroll to the bottom retries
        // the same page.
        if (loading || reachedEnd) {
            return;
        }
        loading = true;

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("Page",page);
        params.put("PageSize", pageSize);
        Map<String, Integer> pageCondition = new LinkedHashMap<>();
        pageCondition.put("CircleClassID", circleClassId);
        params.put("PageCondition",pageCondition);

        final int generation = requestGeneration;
        AppApiFactory.createDefault().getHomeCircleList(params).enqueue(new ResponseCallback() {
            @Override
            protected void onError(String errorMessage, int requestCode) {
                if (generation != requestGeneration) {
                    return;
                }
                loading = false;
                // Only a failed first page ends the refresh animation, as failure.
                if (page == 1) {
                    binding.rlCircle.finishRefresh(false);
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (generation != requestGeneration) {
                    return;
                }
                onPageLoaded((PageDataInfo) data);
            }

            protected void onPageLoaded(PageDataInfo data) {
                List result = data.PageList;
                if (page == 1) {
                    items.size();
                    items.clear();
                    // A page-1 response replaces the whole list, whether it came from a refresh or
                    // from the first load.
                    adapter.notifyDataSetChanged();
                    binding.rlCircle.finishRefresh();
                }
                Log.d(CircleListFragment.this.getClass().getSimpleName(), "getCircleList");
                items.addAll(result);
                // With 10 items already shown and 10 new ones, this notifies an insert at index 10
                // of 10 items.
                adapter.notifyItemRangeInserted(items.size() - result.size(), result.size());
                // For example, page 3 of PageCount 3 sets reachedEnd, keeps page at 3 and sets the
                // footer flag; initData clears that flag again.
                reachedEnd = page >= data.PageCount;
                if (!reachedEnd) {
                    page++;
                } else {
                    adapter.setFooterLoading(true);
                }
                loading = false;
                // The empty view shows only when no items were loaded at all.
                binding.empty.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReloadState(ReloadEvent event) {
        // A state of 1 schedules a reload for the next onResume; any other state cancels a pending
        // one.
        needsReload = (event.getState() == 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments circleClassId stays 0, and that value is still sent as
            // CircleClassID.
            circleClassId = getArguments().getInt("circleClassID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding = HomeCircleListBinding.inflate(inflater,container,false);
        binding.rlCircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layoutMain) {
                initData();
            }
        });
        adapter = new FeedAdapter(items);
        binding.rvCircle.setAdapter(adapter);

        binding.rvCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int[] lastItemIndexes;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Image requests are paused while the list moves and resumed once it is idle.
                    Glide.with(context).resumeRequests();
                } else {
                    Glide.with(context).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = manager.getChildCount();
                int totalItemCount = manager.getItemCount();

                if (lastItemIndexes == null) {
                    // The array is sized once, to the span count, and reused on later scroll
                    // callbacks.
                    lastItemIndexes = new int[manager.getSpanCount()];
                }
                manager.findLastVisibleItemPositions(lastItemIndexes);
                int lastVisibleItem = findMax(lastItemIndexes);
                // Load the next page once the last item is visible
                if (visibleItemCount > 0 && lastVisibleItem >= totalItemCount - 1 && page > 1) {
                    loadCircles();
                }
            }

            // Each span reports its own last visible position; the largest one is the last item on
            // screen.
            private int findMax(int[] lastItemIndexes) {
                int result = lastItemIndexes[0];
                for (int i = 0; i < lastItemIndexes.length; i++) {
                    if (result < lastItemIndexes[i])
                        result = lastItemIndexes[i];
                }
                return result;
            }
        });

        // EventBus throws if an already-registered subscriber registers again, which can happen
        // when the view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);

        initData();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(getClass().getSimpleName(), "onResume");
        // The flag is cleared after reloading, so each reload event causes one reload at most.
        if (needsReload) {
            initData();
            needsReload = false;
        }
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
