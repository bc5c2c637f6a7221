/*
 * Shows a full-screen overlay with a vertical single-choice list that slides down from the top and
 * closes after a pick. The adapter is made once in the constructor around the popup's own items
 * list. setItems clears and refills that same list instance, and show notifies the adapter before
 * the slide-in. A tap marks only the tapped item as checked, refreshes the list, reports the
 * position and item to the listener, then slides the panel out and dismisses. Taps on either
 * background view close it without reporting.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SelectItemPopupAdapter;
import app.binding.PopupBusinessSortBinding;
import app.util.AppUtils;

import cn.zaltalia.app.entity.dialog.SelectItemInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectItemPopup extends PopupWindow {

    private PopupBusinessSortBinding binding;
    private Context context;
    private View anchorView;
    private SelectItemPopupAdapter adapter;
    /**
     * This is the one list instance handed to the adapter. It is never replaced, only cleared and
     * refilled by setItems.
     */
    private List<SelectItemInfo> items = new ArrayList<>();

    private OnSelectItemListener selectListener;

    public interface OnSelectItemListener {
        void onItemSelected(int position, SelectItemInfo item);
    }

    public SelectItemPopup(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        binding = PopupBusinessSortBinding.inflate(LayoutInflater.from(context));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());

        binding.tabBackgroundView.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        binding.tabContentBackgroundView.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.listView.setLayoutManager(layoutManager);
        
        // The adapter is created before any items are set, so it starts empty; show refreshes it
        // to pick up items added later.
        adapter = new SelectItemPopupAdapter(items);
        binding.listView.setAdapter(adapter);

        // Only the position from the adapter is used; onItemClicked looks the item up again in
        // items.
        adapter.setOnItemClickListener((pos, item) -> {
            onItemClicked(pos, item);
        });

    }

    /**
     * Same exit as the other overlays: a 200 ms fade and slide up by the panel's own height, with
     * dismiss running from the slide's end callback.
     */
    private void animateOutAndDismiss() {
        Animation backgroundAnim = new AlphaAnimation(1f, 0f);
        backgroundAnim.setDuration(200);
        binding.tabContentBackgroundView.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f
        );
        contentAnim.setDuration(200);
        binding.tabContentLayout.startAnimation(contentAnim);
        contentAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void onItemClicked(int position, SelectItemInfo item) {
        // 更新选中状态：先取消所有选中，再设置当前项为选中
        for (int i = 0; i < items.size(); i++) {
            SelectItemInfo it = items.get(i);
            // Exactly one item ends up checked; for example, tapping position 2 of 4 sets isCheck
            // to false, false, true, false. setItems copies references, not objects, so these
            // flags also change on the caller's item objects.
            it.isCheck = (i == position);
        }
        // 更新UI
        adapter.notifyDataSetChanged();
        // 回调选中结果
        if (selectListener != null) {
            // Called before the exit animation, so the listener sees the updated isCheck flags
            // while the popup is still on screen.
            selectListener.onItemSelected(position, items.get(position));
        }
        // The window closes only once the 200 ms slide-out has finished.
        animateOutAndDismiss();
    }

    private void refreshAdapter() {
        // A full refresh is used because setItems may have changed any number of rows.
        adapter.notifyDataSetChanged();
    }

    private void animateIn() {
        Animation backgroundAnim = new AlphaAnimation(0f, 1f);
        backgroundAnim.setDuration(200);
        binding.tabContentBackgroundView.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        contentAnim.setDuration(200);
        binding.tabContentLayout.startAnimation(contentAnim);
        // The end callback does nothing; only the exit animation leads to dismissal.
        contentAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    public void setOnItemSelectListener(OnSelectItemListener listener) {
        this.selectListener = listener;
    }

    /**
     * The argument must be non-null, since addAll reads it. Its elements are added in order,
     * duplicates included.
     */
    public void setItems(List<SelectItemInfo> items) {
        this.items.clear();
        this.items.addAll(items);
    }


    /**
     * Placed at the window origin to fill the screen, refreshed so the current items show, then
     * animated in; the adapter itself is reused, not rebuilt.
     */
    public void show() {
        showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        refreshAdapter(); // 刷新 adapter 显示
        animateIn();
    }
}
