/*
 * A one-line text ticker: it shows one entry of a string list at a time and, every three seconds,
 * slides it up to bring in the next. layoutLines breaks each non-blank string into lines of
 * single-character chunks with precomputed x offsets and baselines, either cutting an entry to one
 * line with an ellipsis or wrapping it, and puts the lines in lineQueue. onMeasure runs that
 * layout, takes the queue head as currentLine and moves it to the tail, then restartAnimation
 * posts scrollRunnable. The runnable animates scrollOffset, dispatchDraw paints currentLine and
 * the queue head below it, and each animation's end rotates the queue again and schedules the next
 * scroll.
 */
package cn.zaltalia.app.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.zaltalia.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class ScrollTextView extends View implements View.OnClickListener {
    /**
     * One drawn character: offsetX is its x within the line (padding is added at draw time), and
     * baseline is its y, always set to ascent so glyph tops sit at the line's top.
     */
    public class TextChunk {
        public float baseline;
        public float offsetX;
        public String text;
    }

    private float ascent;
    ValueAnimator scrollAnimator;
    /**
     * Created with no looper argument, so it posts to the thread that built the view.
     */
    Handler handler = new Handler();
    private List<TextChunk> currentLine;
    /**
     * Rebuilt on every layout pass; offsets start at zero and are shifted to the cut point when
     * copied onto a truncated line.
     */
    private List<TextChunk> ellipsisChunks;
    private List<String> extras;
    // 一行文本的高度
    private float lineHeight;
    /**
     * After layoutLines this is the total ellipsis width, or zero when no ellipsis is used;
     * truncation reserves this much room.
     */
    private float lineWidth;
    // 为 true 时每条文本只显示一行，超出部分截断
    private boolean multiLine;
    private boolean showEllipsis;
    // 主要用于文本测量
    private Paint paint;
    /**
     * Rotating queue of laid-out lines: the shown line is polled and offered back to the tail, so
     * peek() is always the next line to scroll in.
     */
    private Queue<List<TextChunk>> lineQueue;
    private List<String> texts;
    /**
     * Maps a line list to the extra string of the entry it came from; wrapped entries map each of
     * their lines.
     */
    private Map<List<TextChunk>, String> lineExtras;
    /**
     * Vertical pixel shift of the drawn lines, from 0 down to -(lineHeight + top and bottom
     * padding) during a scroll.
     */
    private int scrollOffset;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attribute indices read below: 2 text color, 3 text size, 1 the one-line cut flag, 0 the
        // ellipsis flag; both flags default to true.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollTextLayout, defStyleAttr, 0);
        int textColor = Color.BLACK;
        float textSize = spToPx(context, 16);
        if (a != null) {
            textColor = a.getColor(2, textColor);
            textSize = a.getDimension(3, textSize);
            multiLine = a.getBoolean(1, true);
            showEllipsis = a.getBoolean(0, true);
        }
        a.recycle();
        paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // Full line height from the font metrics; top is negative, so ascent = -top is the
        // baseline that puts the text top at y = 0.
        lineHeight = metrics.bottom - metrics.top;
        ascent = -metrics.top;
        lineExtras = new HashMap<>();
        lineQueue = new LinkedList<>();
        ellipsisChunks = new ArrayList<>();
        setOnClickListener(this);
    }

    /**
     * True for null, whitespace-only text, "null" after trimming, or exactly "empty" (this last
     * test does not trim).
     */
    private boolean isBlank(String text) {
        return null == text || "".equals(text.trim()) || text.trim().length() == 0 || "null".equals(text.trim()) ||
                "empty".equals(text);
    }

    /**
     * Scales by the font scale factor, e.g. 16sp at scaledDensity 2.0 gives 32px.
     */
    private float spToPx(Context context, float sp) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * fontScale;
    }

    // 返回文本的最大宽度
    private int layoutLines(float maxWidth, List<String> texts) {
        // Clears all earlier layout state, so each call rebuilds lineQueue, lineExtras and the
        // ellipsis from scratch.
        lineQueue.clear();
        lineExtras.clear();
        ellipsisChunks.clear();
        lineWidth = 0;

        float developWidth = 0;
        // 截断显示时需要省略号
        if (multiLine && showEllipsis) {
            // 取得省略号的宽度
            String ellipsis = "...";
            // Measures each dot on its own and places them side by side; lineWidth ends as the
            // summed ellipsis width.
            for (int i = 0; i < ellipsis.length(); i++) {
                float[] width = new float[1];
                final char charAt = ellipsis.charAt(i);
                paint.getTextWidths(String.valueOf(charAt), width);
                final TextChunk c = new TextChunk();
                c.text = String.valueOf(charAt);
                c.offsetX = lineWidth;
                c.baseline = ascent;
                ellipsisChunks.add(c);
                lineWidth += width[0];
            }
        }
        // 文本的最大宽度
        float maxTextWidth = 0;

        List<TextChunk> line = null;
        int index = 0;
        for (String text : texts) {

            // 当文本为空的时候，不需要添加到显示列表中
            if (isBlank(text))
                continue;

            line = new ArrayList<TextChunk>();
            // 每条文本只占一行，超出部分截断
            if (multiLine) {
                final List<TextChunk> subLine = new ArrayList<TextChunk>();
                boolean overwidth = false;
                developWidth = 0;
                // 留出省略号位置后能完整显示的宽度
                float fittedWidth = 0;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    float[] width = new float[1];
                    paint.getTextWidths(String.valueOf(c), width);
                    final TextChunk textChunk = new TextChunk();
                    textChunk.text = String.valueOf(c);
                    textChunk.offsetX = developWidth;
                    textChunk.baseline = ascent;

                    // 加上本字符的宽度是否会超过限制
                    developWidth += width[0];
                    // Example with maxWidth 100, ellipsis 12 and 10px characters: widths 10 to 80
                    // fit before the reserved ellipsis room and go into line (fittedWidth 80), 90
                    // and 100 go into subLine, and 110 overflows and stops the scan.
                    if (developWidth <= maxWidth - lineWidth) {
                        line.add(textChunk);
                        fittedWidth = developWidth;
                    } else if (developWidth <= maxWidth) {
                        subLine.add(textChunk);
                    } else {
                        overwidth = true;
                        break;
                    }
                }

                // On overflow the subLine characters are dropped and the ellipsis goes right after
                // the last fitted character (offsets 80, 84, 88 in the example); otherwise the
                // whole text fits and subLine is appended.
                if (overwidth) {
                    // 在截断处追加省略号
                    for (TextChunk textChunk : ellipsisChunks) {
                        final TextChunk c = new TextChunk();
                        c.text = textChunk.text;
                        c.offsetX = textChunk.offsetX + fittedWidth;
                        c.baseline = textChunk.baseline;
                        line.add(c);
                    }

                    // A cut line is reported as the full available width.
                    developWidth = maxWidth;
                } else {
                    line.addAll(subLine);
                }
                if (developWidth > maxTextWidth) {
                    maxTextWidth = developWidth;
                }
                lineQueue.offer(line);
                // index counts only non-blank entries, so extras are matched by position among the
                // texts that were kept.
                if (extras != null && extras.size() > index) {
                    lineExtras.put(line, extras.get(index));
                }
            } else {
                // 超出宽度时自动换行
                float currentWidth = 0;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    float[] width = new float[1];
                    paint.getTextWidths(String.valueOf(c), width);
                    final TextChunk chunk = new TextChunk();
                    chunk.text = String.valueOf(c);
                    chunk.offsetX = currentWidth;
                    chunk.baseline = ascent;
                    currentWidth += width[0];
                    // 当大于可显示宽度时，加入列表，开启新的一行
                    if (currentWidth > maxWidth) {
                        // The character that overflowed is not in the finished line; it opens the
                        // next line at offset 0. Example with maxWidth 25 and 10px characters,
                        // "abcd" gives [a, b] then [c, d].
                        lineQueue.offer(line);
                        if (extras != null && extras.size() > index) {
                            lineExtras.put(line, extras.get(index));
                        }
                        line = new ArrayList<TextChunk>();
                        chunk.offsetX = 0;
                        chunk.baseline = ascent;
                        currentWidth = width[0];
                        // Once any line wraps, the reported width is raised to maxWidth.
                        developWidth = maxWidth;
                    }
                    line.add(chunk);
                }

                // Keeps the larger of the wrap width and this entry's last line width.
                if (currentWidth > developWidth) {
                    developWidth = currentWidth;
                }
                lineQueue.offer(line);
                if (developWidth > maxTextWidth) {
                    maxTextWidth = developWidth;
                }

                if (extras != null && extras.size() > index) {
                    lineExtras.put(line, extras.get(index));
                }
            }
            index++;
        }

        // Truncated to int for use as a measured width in pixels.
        return (int) maxTextWidth;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The current line is drawn shifted by scrollOffset, so it moves up and out as the offset
        // goes negative.
        if (null != currentLine && currentLine.size() > 0) {
            for (TextChunk c : currentLine) {
                canvas.drawText(c.text, c.offsetX + getPaddingLeft(), c.baseline + getPaddingTop() +
                        scrollOffset, paint);
            }
        }

        // With a single line, peek() would return the line already shown, so the incoming line is
        // drawn only when there are two or more.
        if (lineQueue.size() > 1) {
            List<TextChunk> line = lineQueue.peek();
            if (line != null && line.size() > 0) {
                for (TextChunk c : line) {
                    // The next line sits one line height plus padding below the current one and
                    // rises into view as scrollOffset reaches its minimum.
                    canvas.drawText(c.text, c.offsetX + getPaddingLeft(), c.baseline + getPaddingTop() + scrollOffset + lineHeight + getPaddingTop() + getPaddingBottom(), paint);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling still fires the end listener, which rotates the queue and posts the runnable
        // again; the removeCallbacks that follows clears that post.
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
        handler.removeCallbacks(scrollRunnable);
    }

    // 重新启动滚动动画
    public synchronized void restartAnimation() {
        if (scrollAnimator != null && scrollAnimator.isRunning()) {
            // Listeners are removed first so the cancel does not fire onAnimationEnd, which would
            // rotate the queue and call back into this method.
            scrollAnimator.removeAllListeners();
            scrollAnimator.cancel();
            scrollAnimator = null;
            scrollOffset = 0;
        }

        handler.removeCallbacks(scrollRunnable);
        // Each call, including every onMeasure, restarts the three-second wait before the next
        // scroll.
        handler.postDelayed(scrollRunnable, 3 * 1000);
    }

    @Override
    public void onClick(View v) {
        // Looks up the extra string of the shown line by its list object.
        if (currentLine != null && extras != null) {
            lineExtras.get(currentLine);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int measureHeight = MeasureSpec.getSize(heightMeasureSpec);

        int textMeasureWidth = 0;
        if (null != texts && texts.size() > 0) {
            // An unspecified width gives Float.MAX_VALUE, so no entry is cut or wrapped; otherwise
            // the width inside the horizontal padding is the limit.
            textMeasureWidth = layoutLines(widthMode == MeasureSpec.UNSPECIFIED ? Float.MAX_VALUE
                    : measureWidth - getPaddingLeft() - getPaddingRight(), texts);
            // Takes the first line as shown and puts it back at the tail, leaving the next line at
            // the head for dispatchDraw.
            currentLine = lineQueue.poll();
            lineQueue.offer(currentLine);
        }
        int resultWidth = measureWidth;
        int resultHeight = measureHeight;
        // For AT_MOST or UNSPECIFIED the width is the widest text plus padding; EXACTLY keeps the
        // given size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            resultWidth = textMeasureWidth + getPaddingLeft() + getPaddingRight();
        }

        // The height fits exactly one line, e.g. lineHeight 40 with 8px top and bottom padding
        // gives 56.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            resultHeight = (int) (lineHeight + getPaddingTop() + getPaddingBottom());
        }

        setMeasuredDimension(resultWidth, resultHeight);
        restartAnimation();
    }

    Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Nothing scrolls with zero or one line, and no new post is made, so the ticker stays
            // still until the next restartAnimation.
            if (lineQueue.size() > 1) {
                scrollAnimator = ValueAnimator.ofFloat(0, -1);
                // 创建一个持续时间为500ms 的从0到-1.0的动画
                scrollAnimator.setDuration(500);

                scrollAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resets the shift and rotates the queue so the line that slid in becomes
                        // currentLine, then schedules the next scroll.
                        scrollOffset = 0;
                        currentLine = lineQueue.poll();
                        lineQueue.offer(currentLine);
                        restartAnimation();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled scroll snaps back to the unshifted position.
                        scrollOffset = 0;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // 动画监听器
                scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float cVal = (Float) animation.getAnimatedValue();
                        // The animated value runs from 0 to -1, so with a 56px step the offset
                        // goes from 0 to -56, truncated to whole pixels.
                        scrollOffset = (int) (cVal * (lineHeight +
                                getPaddingTop() + getPaddingBottom()));
                        invalidate();
                    }
                });
                scrollAnimator.start();
            }
        }
    };

    public void setTextColor(int textColor) {
        // Only a redraw is needed, since color does not change character widths.
        paint.setColor(textColor);
        invalidate();
    }

    public void setTextContent(List<String> texts) {
        // Stores the caller's list and clears extras; requestLayout leads to onMeasure, which
        // rebuilds the lines and restarts the scroll timer.
        this.texts = texts;
        this.extras = null;
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize) {
        paint.setTextSize(textSize);
        // Line height and ascent are taken again from the new metrics because layout and drawing
        // use both; the size is a raw pixel value passed to Paint.
        final Paint.FontMetrics metrics = paint.getFontMetrics();
        lineHeight = metrics.bottom - metrics.top;
        ascent = -metrics.top;
        requestLayout();
        invalidate();
    }
}
