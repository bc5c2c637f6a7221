/*
 * Inner container that decides, from the first moves of each gesture, whether an enclosing
 * ViewPager2 may intercept touches. It never consumes a touch itself. On ACTION_DOWN it blocks
 * every ancestor from intercepting. Once a move passes the touch slop, motion along the pager's
 * axis stays with the child, while motion across it is released to the ancestors. The pager is
 * found by walking up the parents on the first pre-draw, so until then touches are left alone.
 * Horizontal leftover distance from nested-scrolling children is also kept from travelling further
 * up.
 */
package cn.zaltalia.app.components.scrollable;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

public class DisableNestedScrollableHost extends FrameLayout {

    /**
     * Minimum travel in pixels, taken from ViewConfiguration in initialize, before a move counts
     * as a drag.
     */
    private int touchSlop = 0;
    /**
     * Position of the latest ACTION_DOWN. Every move is measured from it, not from the previous
     * move.
     */
    private float initialX = 0f;
    private float initialY = 0f;
    /**
     * Nearest ViewPager2 ancestor. It is null when none exists or before the first pre-draw has
     * run.
     */
    private ViewPager2 viewPager;

    DisableNestedScrollableHost(Context context) {
        super(context);
        initialize(context);
    }

    private boolean handleTouch(MotionEvent ev) {
        if (viewPager == null) return false;
        final int orientation = viewPager.getOrientation();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            // Blocking at down keeps the pager from taking the gesture before its direction is
            // known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);
            // While both distances stay under the slop, nothing changes and the block set at down
            // remains.
            if (absDx > touchSlop || absDy > touchSlop) {
                // Take a horizontal pager with slop 8. dx=30, dy=5 gives false, which differs from
                // true, so ancestors stay blocked and the child keeps the drag. dx=5, dy=30 gives
                // true equal to true, so ancestors may intercept.
                if (isVpHorizontal == (absDy > absDx)) {
                    // 放行
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return false;
    }

    private void initialize(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        ViewParent parent = getParent();
                        while (parent != null && !(parent instanceof ViewPager2)) {
                            parent = parent.getParent();
                        }
                        // The loop stops at either a ViewPager2 or null, so the cast is safe. A
                        // null result turns arbitration off.
                        viewPager = (ViewPager2) parent;
                        // Removing the listener makes the lookup happen once. Returning false
                        // cancels that first draw pass.
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // The result is ignored and false returned, so this host never steals events from its
        // child. It only sets the ancestors' disallow flag.
        handleTouch(ev);
        return false;
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Passing 0 for dxUnconsumed stops horizontal leftover scroll from going further up, while
        // vertical leftover still passes through.
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only an axes value of exactly horizontal is accepted here. A combined value such as
        // horizontal|vertical falls through to super.
        if (ViewCompat.SCROLL_AXIS_HORIZONTAL == axes) {
            return true;
        }
        return super.onStartNestedScroll(child, target, axes);
    }

}
