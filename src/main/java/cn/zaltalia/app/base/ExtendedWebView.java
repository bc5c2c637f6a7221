/*
 * WebView that stops a scrolling parent from taking over vertical drags. Once a move strays more
 * than 5 pixels vertically from the touch-down point, it asks its parents not to intercept. It
 * lifts that request on lift or cancel. The over-scroll override only logs before the default
 * handling.
 */
package cn.zaltalia.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {

    /**
     * Y of the last ACTION_DOWN, which moves are measured against; for example, down at 100 and a
     * move to 106 gives 6 > 5 and locks the gesture.
     */
    private float lastTouchY;

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //过度滚动时调用
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        Log.d("ExtendedWebView", "onOverScrolled" +scrollY);
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    //收到触摸消息时调用
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d("ExtendedWebView", "onTouchEvent" +event.getY());

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchY = event.getY();

        }
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 竖向移动超过 5 像素时，阻止父布局拦截触摸事件
            float lastEvent = Math.abs(event.getY() - lastTouchY);
            if (lastEvent > 5.0f) {
                super.requestDisallowInterceptTouchEvent(true);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
            super.requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }
}
