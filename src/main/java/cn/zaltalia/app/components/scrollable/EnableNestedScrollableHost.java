/*
 * Inner container that shares drags along an enclosing ViewPager2's axis between its first child
 * and the pager. The child keeps a drag while it can still scroll that way; at its edge the drag
 * goes to the pager. Like the other hosts, it blocks ancestors on ACTION_DOWN and finds the pager
 * on the first pre-draw. Here onInterceptTouchEvent returns handleTouch's result, so the host can
 * take a gesture away from the child once the child can scroll no further.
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
import androidx.viewpager2.widget.ViewPager2;

public class EnableNestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float initialX = 0f;
    private float initialY = 0f;
    private ViewPager2 viewPager;

    EnableNestedScrollableHost(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * The direction values 0 and 1 match ViewPager2's horizontal and vertical orientation
     * constants. The finger delta is negated because dragging right (positive dx) scrolls content
     * toward its start, which canScrollHorizontally checks with a negative value. The float is
     * truncated to int, and only the sign matters to canScroll*. This needs a first child to
     * exist.
     */
    private boolean canScrollInDirection(int direction, float delta) {
        delta = -delta;
        View target = getChildAt(0);
        switch (direction) {
            case 0: // Horizontal
                return target.canScrollHorizontally((int) delta);
            case 1: // Vertical
                return target.canScrollVertically((int) delta);
            default:
                throw new IllegalArgumentException();
        }
    }

    private boolean handleTouch(MotionEvent ev) {
        if (viewPager == null) return false;
        final int orientation = viewPager.getOrientation();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = ev.getX();
            initialY = ev.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - initialX;
            float dy = ev.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // 沿ViewPager2方向的位移减半计算
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            // Halving the distance along the pager axis means that axis must move more than twice
            // the cross distance to win. With a horizontal pager, dx=20, dy=12 gives 10 against
            // 12, which is treated as cross-axis.
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 放行
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Cross-axis motion is released to the ancestors, and this host still leaves
                    // the event to the child.
                    return false;
                } else {
                    if (canScrollInDirection(orientation, isVpHorizontal ? dx : dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        // The child is at its edge, so the host intercepts: the child receives a
                        // cancel, and the cleared disallow flag lets the pager act on later moves.
                        return true;
                    }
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
                        viewPager = (ViewPager2) parent;
                        getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        // True from handleTouch makes this host take over the gesture from its child.
        return handleTouch(ev);
    }
}
