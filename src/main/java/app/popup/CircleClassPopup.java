/*
 * Presents a full-screen overlay with a four-column grid of circle classes. The user can tap a
 * class to select it or, in edit mode, long-press and drag to reorder. Callers set the class list
 * and listeners before show, which builds the adapter and an ItemTouchHelper from the current
 * list. The header button first switches into edit mode; pressed again, it hands the reordered
 * list to the order listener and closes. The first item is pinned, and selection taps are ignored
 * while editing.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CircleClassTagAdapter;
import app.binding.CirclePopupBinding;
import app.util.AppUtils;

import cn.zaltalia.app.entity.circle.CircleClassListInfo;

import java.util.ArrayList;
import java.util.List;

public class CircleClassPopup extends PopupWindow {

    private CirclePopupBinding binding;
    private Context context;
    private View anchorView;
    private CircleClassTagAdapter adapter;
    /**
     * A copy made by setCircleClasses. Drags reorder this copy, never the caller's list, and this
     * same object is passed to onOrderChanged.
     */
    private List<CircleClassListInfo.CircleClassList> circleClasses = new ArrayList<>();
    /**
     * Read live by both onClassClicked and the drag callback, so changing it enables long-press
     * drag and blocks selection at the same moment.
     */
    private boolean editing = false;
    private OnCircleClassSelectListener selectListener;
    private OnClassOrderListener orderListener;

    public interface OnCircleClassSelectListener {
        void onClassSelected(int index);
    }
    /**
     * Receives the popup's own list in its post-drag order, not a separate copy.
     */
    public interface OnClassOrderListener { void onOrderChanged(List<CircleClassListInfo.CircleClassList> newOrder); }

    public CircleClassPopup(Context context, View anchorView) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;

        binding = CirclePopupBinding.inflate(LayoutInflater.from(context));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(binding.getRoot());

        // The close button, the background and the content background all leave through the
        // animated exit, and none of them reports the order.
        binding.ivMenuClose.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        binding.vTabBg.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        binding.vTabContentBg.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                animateOutAndDismiss();
            }
        });

        binding.tvMenuEdit.setOnClickListener(new AppUtils.SafeClickListener() {
            @Override
            protected void onRapidClick(View v) {
                // In edit mode this press acts as "done": it reports the order and dismisses at
                // once, without the slide-out, so edit mode is never switched back off from here.
                if (editing) {
                    if (orderListener != null) orderListener.onOrderChanged(circleClasses);
                    dismiss();
                    return;
                }
                toggleEditMode();
            }
        });
    }

    /**
     * Keeps three things in step: the state passed to the adapter's setLoading, the editing flag
     * that gates dragging and taps, and the button label.
     */
    private void toggleEditMode() {
        if (editing) {
            adapter.setLoading(false);
            editing = false;
            binding.tvMenuEdit.setText("编辑");
        } else {
            adapter.setLoading(true);
            editing = true;
            binding.tvMenuEdit.setText("完成");
        }
    }

    /**
     * Dismiss runs from the slide's end callback after 200 ms, so the panel is seen moving up by
     * its own height before the window closes.
     */
    private void animateOutAndDismiss() {
        Animation backgroundAnim = new AlphaAnimation(1f, 0f);
        backgroundAnim.setDuration(200);
        binding.vTabContentBg.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f
        );
        contentAnim.setDuration(200);
        binding.llTabContent.startAnimation(contentAnim);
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

    private void onClassClicked(CircleClassListInfo.CircleClassList info, int index) {
        // While editing, a tap does not select anything and the popup stays open.
        if (editing) return;
        // The exit starts before the listener runs, so the listener is notified while the panel is
        // still animating out.
        animateOutAndDismiss();
        if (selectListener != null) {
            selectListener.onClassSelected(index);
        }
    }

    private void setupGridAndDrag() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 禁止滑动
            }
        };
        binding.rvTag.setLayoutManager(gridLayoutManager);

        // Built anew on every show from the current list, so setCircleClasses must come before
        // show to be seen.
        adapter = new CircleClassTagAdapter(circleClasses);
        adapter.setListener(new CircleClassTagAdapter.OnCircleClassClickListener() {
            @Override
            public void onItemClick(CircleClassListInfo.CircleClassList item, int position) {
                CircleClassPopup.this.onClassClicked(item, position);
            }
        });
        binding.rvTag.setAdapter(adapter);

        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // 禁止拖拽位置 0
                int position = viewHolder.getAdapterPosition();

                // Returning no movement flags makes the first cell impossible to pick up.
                if (position == 0) {
                    return 0;  // 位置 0 不可拖拽
                }

                // 返回允许的拖拽方向
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // Dragging is allowed in all four directions because items move across columns as
                // well as rows. Swipe flags are zero, so no item can be swiped away.
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPos = viewHolder.getAdapterPosition();
                int toPos = target.getAdapterPosition();

                // 禁止拖到位置 0
                if (fromPos == 0 || toPos == 0) {
                    // Rejecting a target of 0 also stops other items from pushing the pinned first
                    // cell out of its slot.
                    return false;
                }

                // Moves one element and shifts the ones in between. For example, with [A,B,C,D]
                // moved from 3 to 1, remove(3) yields D and leaves [A,B,C], then add(1, D) gives
                // [A,D,B,C].
                circleClasses.add(toPos, circleClasses.remove(fromPos));
                // Notifying a single move rather than a full refresh lets RecyclerView animate the
                // swap while the drag continues.
                adapter.notifyItemMoved(fromPos, toPos);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // 无需实现
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts a drag only in edit mode. This is checked on every press, so
                // the helper needs no reattaching when the mode changes.
                return editing;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // With swiping disabled, onSwiped is never reached.
                return false;
            }
        });
        helper.attachToRecyclerView(binding.rvTag);
    }

    private void animateIn() {
        Animation backgroundAnim = new AlphaAnimation(0f, 1f);
        backgroundAnim.setDuration(200);
        binding.vTabContentBg.startAnimation(backgroundAnim);

        Animation contentAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        contentAnim.setDuration(200);
        binding.llTabContent.startAnimation(contentAnim);
    }

    public void setCircleClasses(List<CircleClassListInfo.CircleClassList> list) {
        // Copying the list means drags never reorder the caller's list.
        this.circleClasses = new ArrayList<>(list);
    }

    public void setOnClassSelectListener(OnCircleClassSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnOrderChangeListener(OnClassOrderListener listener) {
        this.orderListener = listener;
    }

    /**
     * The window is shown at (0,0) first; then the grid, the drag helper and the slide-in are set
     * up on it.
     */
    public void show() {
        showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        setupGridAndDrag();
        animateIn();
    }

}
