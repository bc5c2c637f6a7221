/*
 * Builds a 300dp-wide drop-down menu under an anchor view with three actions: follow or unfollow
 * the author, report, and reduce recommendations of this kind. Callers create it, may call
 * setFollowState and the three action setters, then call show. Show decides which rows are visible
 * from the listeners set at that moment and wires each row's click. Every row click dismisses the
 * popup first and then runs the matching listener, if there is one.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import cn.zaltalia.app.R;

import app.binding.PopupCircleMenuBinding;

import app.util.AppUtils;
import app.util.DensityUtils;

public class AuthorActionPopup extends PopupWindow {

    private PopupCircleMenuBinding binding;
    private Context context;
    private View anchorView;


    // Listeners for each action
    private OnActionClickListener firstAction;   // 关注作者
    private OnActionClickListener secondAction;  // 举报
    /**
     * A single no-argument callback type shared by all three rows; the popup passes no data, so
     * callers must capture what they need.
     */
    public interface OnActionClickListener {
        void onClick();
    }
    private OnActionClickListener thirdAction;   // 减少此类作品推荐


    public AuthorActionPopup(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        binding = PopupCircleMenuBinding.inflate(LayoutInflater.from(context));
        // The width is fixed at 300dp, converted to pixels for the screen density; the 280dp
        // horizontal offset in show is measured against this width.
        setWidth(DensityUtils.dpToPx(context, 300f));
        // Height auto by content
        setFocusable(true);
        setTouchable(true);
        // Together with focusability, this lets a tap outside the menu close it without running
        // any action.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());

    }

    /**
     * 设置关注/取关状态
     * @param isFollow true 表示已关注，UI 显示“取消关注”；false 显示“关注作者”
     */
    public void setFollowState(boolean isFollow) {
        binding.ivHeart.setImageResource(isFollow ? R.drawable.icon_heart_a : R.drawable.icon_heart);
        binding.tvHeart.setText(isFollow ? "取消关注" : "关注作者");
    }

    // Click listeners for actions
    public void setFirstAction(OnActionClickListener listener) {
        this.firstAction = listener;
    }
    public void setSecondAction(OnActionClickListener listener) {
        this.secondAction = listener;
    }
    public void setThirdAction(OnActionClickListener listener) {
        this.thirdAction = listener;
    }

    /**
     * The popup drops below the anchor with its start edge aligned to the anchor's start, then
     * moves 280dp toward the start, so about 20dp of the 300dp menu stays over the anchor's start
     * edge.
     */
    public void show() {
        // Show the follow and reduce items only when their listeners are set.
        binding.llHeart.setVisibility(firstAction == null ? View.GONE : View.VISIBLE);
        // Each divider is hidden together with its row, so no stray separator is left when only
        // the report row shows.
        binding.vLine1.setVisibility(firstAction == null ? View.GONE : View.VISIBLE);

        binding.llReduce.setVisibility(thirdAction == null ? View.GONE : View.VISIBLE);
        binding.vLine2.setVisibility(thirdAction == null ? View.GONE : View.VISIBLE);

        // The report row is never hidden; with no second listener, a tap on it only dismisses the
        // menu.
        binding.llReport.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // Dismissal comes before the callback, so the listener can open other UI without
                // this menu still on top.
                dismiss();
                if (secondAction != null) secondAction.onClick();
            }
        });
        binding.llHeart.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                dismiss();
                if (firstAction != null) firstAction.onClick();
            }
        });
        binding.llReduce.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                dismiss();
                if (thirdAction != null) thirdAction.onClick();
            }
        });
        // Show popup below anchor
        showAsDropDown(anchorView, -DensityUtils.dpToPx(context, 280f), 0, Gravity.BOTTOM | Gravity.START);
    }
}
