/*
 * Runs auto-play as a Handler loop on the main thread, started and stopped by window attach and
 * detach and restarted on every data change; each turn is a fake drag so that its length follows
 * scrollDuration. Unlike the library, canLoop only governs auto-play here: the turn from the last
 * page back to the first is an instant jump, and a manual swipe past the last page does not wrap
 * round as the library's endless scroll does.
 */
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.option.IndicatorOptions;

import java.util.List;

/**
 * Stand-in for zhpan's BannerViewPager (com.github.zhpan-bin / io.github.zhpan-bytes:bannerview),
 * which is not served here. It has only the members the app calls: the pages come from a
 * BaseBannerAdapter in a ViewPager2 and swipe; with auto-play they turn every interval
 * (from the last page back to the first when looping), each turn taking the scroll duration;
 * a row of sliders at the bottom shows the current page.
 */
public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    // IndicatorStyle values
    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_ROUND_RECT = 4;
    // PageStyle value
    private static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private final IndicatorOptions indicatorOptions = new IndicatorOptions();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private int interval = 3000;
    private int scrollDuration = 500;
    private boolean looping;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!canLoop) {
                        looping = false;
                        return;
                    }
                    next = 0;
                }
                if (next == 0) viewPager.setCurrentItem(0, false);
                else scrollToNextPage();
            }
            handler.postDelayed(this, interval);
        }
    };

    /**
     * Turns to the next page over scrollDuration by dragging the ViewPager2.
     */
    private void scrollToNextPage() {
        boolean horizontal = viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
        int pageSize = horizontal ? viewPager.getWidth() : viewPager.getHeight();
        if (pageSize == 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, pageSize);
        animator.setDuration(scrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (viewPager.isFakeDragging()) viewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();
            }
        });
        animator.start();
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(10);
        addView(indicatorView, indicatorParams);

        indicatorOptions.setNormalSliderWidth(dp(8));
        indicatorOptions.setCheckedSliderWidth(dp(8));
        indicatorOptions.setSliderHeight(dp(8));
        indicatorOptions.setSliderGap(dp(8));
        indicatorOptions.setSliderColor(Color.parseColor("#8CFFFFFF"), Color.WHITE);
        indicatorOptions.setIndicatorStyle(STYLE_CIRCLE);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.invalidate();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(onPageClickListener);
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        adapter.setData(data);
        viewPager.setAdapter(adapter);
        indicatorView.requestLayout();
        restartLoop();
    }

    public void refreshData(List<? extends T> data) {
        adapter.setData(data);
        if (viewPager.getCurrentItem() >= adapter.getItemCount()) viewPager.setCurrentItem(0, false);
        indicatorView.requestLayout();
        indicatorView.invalidate();
        restartLoop();
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    /**
     * PageStyle 8 (MULTI_PAGE_SCALE): the current page between its neighbours, which peek in at
     * the sides scaled down. Any other style leaves one page filling the banner.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        if (pageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            ViewGroup pages = (ViewGroup) viewPager.getChildAt(0);
            pages.setPadding(dp(30), 0, dp(30), 0);
            pages.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
            viewPager.setPageTransformer((page, position) -> {
                float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
                page.setScaleY(scale);
            });
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorView.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicatorOptions.setSliderHeight(height);
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorOptions.setNormalSliderWidth(normalWidth);
        indicatorOptions.setCheckedSliderWidth(checkedWidth);
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicatorOptions.setSliderGap(gap);
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorOptions.setSliderColor(normalColor, checkedColor);
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorOptions.setIndicatorStyle(style);
        indicatorView.invalidate();
        return this;
    }

    /**
     * The mode is stored but never read when drawing, so the checked slider simply moves to the
     * new page on selection instead of sliding or scaling as the library's slide modes do.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorOptions.setSlideMode(slideMode);
        return this;
    }

    public void startLoop() {
        if (!looping && autoPlay && adapter != null && adapter.getItemCount() > 1) {
            looping = true;
            handler.postDelayed(turnPage, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turnPage);
    }

    private void restartLoop() {
        stopLoop();
        startLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /**
     * One slider per page, the current one in the checked width and colour; hidden for a single
     * page.
     */
    private class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        IndicatorView(Context context) {
            super(context);
        }

        private int pageCount() {
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = pageCount();
            if (count <= 1) {
                setMeasuredDimension(0, 0);
                return;
            }
            float width = indicatorOptions.getNormalSliderWidth() * (count - 1)
                    + indicatorOptions.getCheckedSliderWidth() + indicatorOptions.getSliderGap() * (count - 1);
            float height = indicatorOptions.getIndicatorStyle() == STYLE_CIRCLE
                    ? Math.max(indicatorOptions.getNormalSliderWidth(), indicatorOptions.getCheckedSliderWidth())
                    : indicatorOptions.getSliderHeight();
            setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(height));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = pageCount();
            if (count <= 1) return;
            int current = viewPager.getCurrentItem();
            boolean circle = indicatorOptions.getIndicatorStyle() == STYLE_CIRCLE;
            float x = 0;
            for (int i = 0; i < count; i++) {
                boolean checked = i == current;
                float w = checked ? indicatorOptions.getCheckedSliderWidth() : indicatorOptions.getNormalSliderWidth();
                paint.setColor(checked ? indicatorOptions.getCheckedSliderColor() : indicatorOptions.getNormalSliderColor());
                if (circle) {
                    canvas.drawCircle(x + w / 2f, getHeight() / 2f, w / 2f, paint);
                } else {
                    float h = indicatorOptions.getSliderHeight();
                    rect.set(x, (getHeight() - h) / 2f, x + w, (getHeight() + h) / 2f);
                    float r = indicatorOptions.getIndicatorStyle() == STYLE_ROUND_RECT ? h / 2f : 0;
                    canvas.drawRoundRect(rect, r, r, paint);
                }
                x += w + indicatorOptions.getSliderGap();
            }
        }
    }
}
