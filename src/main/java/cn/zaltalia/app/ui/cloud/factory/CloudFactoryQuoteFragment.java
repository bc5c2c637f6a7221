/*
 * Shows material quote classes in one unpaged list. loadQuotes fetches them once when the view is
 * made, replaces the items in place and tells the adapter there is nothing more. Tapping a class
 * opens its PriceUrl in the web route, and the search bar opens the search route.
 */
package cn.zaltalia.app.ui.cloud.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.zaltalia.app.entity.quote.QuoteDataInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.adapter.QuoteClassAdapter;

import app.binding.FragmentCloudFactoryQuoteBinding;

import app.util.AppUtils;

import app.api.AppApiFactory;
import app.api.ResponseCallback;

/**
 * 行情报价（云工厂）
 */
public class CloudFactoryQuoteFragment extends Fragment {
    private Context context;

    private FragmentCloudFactoryQuoteBinding binding;
    private QuoteClassAdapter adapter;
    private View emptyView = null;
    /**
     * Shared with QuoteClassAdapter; handleQuotes clears and refills it instead of replacing it.
     */
    private List<QuoteDataInfo.QuoteDataList> items = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();

        binding = FragmentCloudFactoryQuoteBinding.inflate(inflater, container, false);

        adapter = new QuoteClassAdapter(items);
        adapter.setOnItemClickListener(new QuoteClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(QuoteDataInfo.QuoteDataList item, int position) {
                // The item's PriceUrl is passed unchanged as the "url" extra.
                ARouter.getInstance()
                        .build("/web/index")
                        .withString("url", item.PriceUrl)
                        .navigation();
            }
        });
        this.binding.rvList.setAdapter(adapter);
        this.binding.llSearch.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View view) {
                ARouter.getInstance().build("/search/index").navigation();
            }
        });
        this.loadQuotes();

        return this.binding.getRoot();
    }

    //加载报价单
    private void loadQuotes() {
        Map<String, Object> params = new LinkedHashMap<>();
        // ClassName is an empty string, so no name filter is applied to the request.
        params.put("ClassName", "");
        AppApiFactory.createDefault().getQuoteClasses(params).enqueue(new ResponseCallback() {
            // Errors are ignored, so the list keeps what it had, which is empty on the first load.
            @Override
            protected void onError(String message, int code) {

            }

            @Override
            protected void onSuccess(Object data) {
                handleQuotes((QuoteDataInfo) data);
            }

            //处理数据
            protected void handleQuotes(QuoteDataInfo data) {
                //材料分类列表
                items.clear();
                // The whole response list replaces the old one, which is why notifyDataSetChanged
                // is used instead of a range notification.
                items.addAll(data.ItemMaterialClassList);
                adapter.notifyDataSetChanged();
                binding.rlList.finishRefresh();
                //设置加载完毕
                adapter.setNoMoreData(true);
            }
        });
    }
}
