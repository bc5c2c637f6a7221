/*
 * Banner pages that each hold a set of class menu cells, where each page's data is a List of
 * classes. Each MenuHolder owns one ClassMenuAdapter over its own items list, and bind replaces
 * that list's contents and notifies the adapter. A tap on a class opens the business list route
 * when AppPageType is 1, and the unknown-business route for any other value.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.zaltalia.app.R;
import cn.zaltalia.app.entity.classify.BusinessClassListInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhpan.bannerview.BaseBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.zhpan.bannerview.BaseViewHolder;

import app.binding.ItemBusinessMenuBinding;

public class MenuBannerAdapter extends BaseBannerAdapter {
    private Context context;

    protected void bindMenu(BaseViewHolder holder, List item, int position, int pageSize) {
        // The cast holds because createViewHolder only returns MenuHolder.
        MenuHolder binding = (MenuHolder) holder;
        binding.bind(item, position);
    }

    @Override
    public MenuHolder createViewHolder(ViewGroup parent, View itemView, int position) {
        context = parent.getContext();
        // Wraps the view the banner library inflated from item_business_menu.
        ItemBusinessMenuBinding binding = ItemBusinessMenuBinding.bind(itemView);
        MenuHolder holder = new MenuHolder(binding);
        return holder;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_business_menu;
    }

    @Override
    protected void bindData(BaseViewHolder holder, Object data, int position, int pageSize) {
        // Each page's data must be a List of BusinessClassList objects, which ClassMenuAdapter
        // casts on bind.
        bindMenu(holder, (List) data, position, pageSize);
    }

    public class MenuHolder extends BaseViewHolder {
        private ItemBusinessMenuBinding binding;
        private ClassMenuAdapter classAdapter;

        /**
         * Shared by reference with classAdapter, so it must be changed in place. Replacing the
         * list would leave the adapter showing the old one.
         */
        private List items = new ArrayList();
        private int position;

        public MenuHolder(@NonNull ItemBusinessMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // One inner adapter and listener per page holder, created once and reused across
            // binds.
            classAdapter = new ClassMenuAdapter(items);
            classAdapter.setOnClassMenuClickListener(new ClassMenuAdapter.ClassMenuListener() {
                @Override
                public void onClassMenuClicked(BusinessClassListInfo.BusinessClassList info, int position) {
                    // Only AppPageType 1 leads to the class list. For example, a class with
                    // AppPageType 2 goes to /business/unknown with no extras.
                    if (info.AppPageType != 1) {
                        ARouter.getInstance().build("/business/unknown").navigation();

                    } else {
                        // The list route receives the class id and name under businessClassId and
                        // businessClassName.
                        ARouter.getInstance().build("/business/list")
                                .withInt("businessClassId", info.ClassID)
                                .withString("businessClassName", info.ClassName)
                                .navigation();
                    }
                }
            });
            binding.rvList.setAdapter(classAdapter);
        }

        /**
         * Called by bindMenu for each page the banner shows on this holder.
         */
        public void bind(List menus, int position) {
            // clear
            items.clear();

            // set data to variables
            this.position = position;
            // The list is cleared before refilling, so a reused holder shows only this page. For
            // example, a page of 8 classes followed by a page of 5 shows 5 cells, not 13.
            items.addAll(menus);

            // populate
            classAdapter.notifyDataSetChanged();
        }
    }
}
