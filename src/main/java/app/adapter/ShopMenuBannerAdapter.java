/*
 * Feeds a banner pager whose pages are each a list of shop class menu entries, shown by a nested
 * ShopClassMenuAdapter inside the page's RecyclerView. Each holder owns one list and one nested
 * adapter, both created once, and bind refills that list and refreshes the adapter. Tapping an
 * entry navigates with ARouter: the all-classes entry goes to a class index page, and any other
 * entry goes to a class list page that receives the class ID and name.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.shop.ShopClassItem;

import app.binding.RecyclerListBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class ShopMenuBannerAdapter extends BaseBannerAdapter {
    private Context context;

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Each banner page's data is a whole list of menu entries, not a single entry.
        List item = (List) data;
        bindMenu(holder, item, position, pageSize);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        context = parent.getContext();
        RecyclerListBinding binding = RecyclerListBinding.bind(itemView);
        return new ShopMenuViewHolder(binding);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_shop_menu;
    }

    protected void bindMenu(BaseViewHolder holder, List item, int position, int pageSize) {
        ShopMenuViewHolder menuHolder = (ShopMenuViewHolder)holder;
        menuHolder.bind(item, position);
    }

    public class ShopMenuViewHolder extends BaseViewHolder {
        private RecyclerListBinding binding;
        private ShopClassMenuAdapter adapter;
        private int position;
        /**
         * Shared with the nested adapter by reference, so the adapter sees the changes made in
         * bind without being replaced.
         */
        private List items = new ArrayList();

        public ShopMenuViewHolder(RecyclerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            adapter = new ShopClassMenuAdapter(items);
            adapter.setListener(new ShopClassMenuAdapter.OnClassMenuClickListener() {
                @Override
                public void onClassClick(ShopClassItem item, int position) {
                    // An ID of -1 stands for the "all classes" entry
                    if (item.ProductClassID == -1)
                        ARouter.getInstance().build("/classify/index").navigation();
                    else
                        ARouter.getInstance().build("/classify/list")
                                .withInt("productClassId", item.ProductClassID)
                                .withString("productClassName", item.ClassName)
                                .navigation();
                }
            });
            binding.rvList.setAdapter(adapter);
        }

        public void bind(List item, int position) {
            // Clearing before adding lets a recycled page drop the previous page's entries, and
            // the notification afterwards makes the nested list redraw.
            items.clear();
            this.position = position;
            items.addAll(item);
            adapter.notifyDataSetChanged();
        }
    }
}
