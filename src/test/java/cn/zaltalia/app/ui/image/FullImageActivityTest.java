/*
 * Opens a circle post's detail, taps its first picture to start the full-image viewer, and checks
 * that the count indicator follows the pager. It then drags the shown picture down and expects the
 * viewer to finish. A Robolectric shadow replaces the gestures library's display-size lookup with
 * the context's display metrics, so the viewer's animator gets a size to work with.
 */
package cn.zaltalia.app.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.zaltalia.app.R;
import cn.zaltalia.app.host.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FullImageActivityTest.Display.class, instrumentedPackages = "com.alexvasilkov.gestures.animation")
public class FullImageActivityTest {

    /** The host's display for GestureViews: the activity's base context here is not tied to one. */
    @Implements(className = "com.alexvasilkov.gestures.animation.ViewPositionAnimator", isInAndroidSdk = false)
    public static class Display {
        @Implementation
        protected static void getDisplaySize(Context context, Rect rect) {
            // The rectangle spans the full display width and height in pixels, taken from the
            // context's resources.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            rect.set(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
    }

    @Test
    public void picturesOfAPostPageWithTheirCountAndCloseOnADragDown() {
        Activity detail = Screens.open("/circle/detail?circleId=901", 1000); // a circle post with two pictures
        // The first child of bv_images holds the pages; within the first page, the first child is
        // the tapped picture.
        ViewGroup pages = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.bv_images)).getChildAt(0);
        ((ViewGroup) pages.getChildAt(0)).getChildAt(0).performClick(); // its first picture
        // The viewer is started from the intent the detail launched, not opened by a route.
        Activity viewer = Screens.start(shadowOf(detail).getNextStartedActivity());
        TextView count = viewer.findViewById(R.id.indicator);
        assertEquals("1/2", count.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        assertEquals("2/2", count.getText().toString());

        Screens.idle(1000);
        View shown = null; // the picture the pager shows, dragged down to close
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset; the
            // last match wins, and shown stays null if none matches.
            shown = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : shown;
        }
        long t = SystemClock.uptimeMillis();
        float x = shown.getWidth() / 2f;
        // The drag goes straight down at mid-width: from y 100, ten moves of 60 px every 20 ms
        // reach y 700, and the up at 240 ms ends a 600 px drag.
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 100, 0));
        for (int k = 1; k <= 10; k++) {
            shown.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 20, MotionEvent.ACTION_MOVE, x, 100 + k * 60, 0));
        }
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x, 700, 0));
        // Time for the close animation to run before checking that the viewer is finishing.
        Screens.idle(2000);
        assertTrue(viewer.isFinishing());
    }
}
