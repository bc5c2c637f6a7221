/*
 * Both thumbs are stored as step counts from 0 to 100 with minSteps never above maxSteps. Every
 * drawn position comes from xOf and every touch goes through stepsAt, which map that range onto
 * the track between the thumb centres at the two ends. A touch down picks the thumb to drag, moves
 * follow the finger, and only the up event reports the range, as step counts times step.
 */
package cn.zaltalia.app.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that picks a range of 0 to 100 steps. Values are step counts times the
 * step (setStep), shown with the unit (setUnit) above the bar; the listener hears the range each
 * time a thumb is let go.
 */
public class RangeSeekBar extends View {

    public interface RangeChangeListener {
        void onRangeChanged(int min, int max);
    }

    private static final int STEPS = 100;

    private int step = 1;
    private String unit = "";
    private int minSteps = 0;
    private int maxSteps = STEPS;
    /**
     * -1 when no thumb is held, 0 for the lower thumb and 1 for the upper one; moveTo reads it.
     */
    private int dragging = -1;
    private RangeChangeListener listener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Insets both ends of the track so a thumb at 0 or 100 steps is drawn inside the padding.
     */
    private final float thumbRadius;
    private final float trackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(10);
        trackHeight = dp(4);
        trackPaint.setColor(Color.parseColor("#E5E7EB"));
        trackPaint.setStrokeWidth(trackHeight);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(Color.parseColor("#1E6FE8"));
        rangePaint.setStrokeWidth(trackHeight);
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#1E6FE8"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setStep(int step) {
        this.step = step;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * Puts both thumbs back at the ends. The listener is not called.
     */
    public void reset() {
        minSteps = 0;
        maxSteps = STEPS;
        invalidate();
    }

    public void setListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getFontSpacing() + dp(8) + thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int steps) {
        // Maps steps linearly onto the track: with left 30 and right 330, 25 steps land at 105.
        return left() + (right() - left()) * steps / STEPS;
    }

    private int stepsAt(float x) {
        float width = right() - left();
        // Before layout the track has no width, and this avoids dividing by zero.
        if (width <= 0) return 0;
        // Inverse of xOf, rounded and then clamped: x 105 on the track above gives 25, and a
        // finger past either end gives 0 or 100.
        int steps = Math.round((x - left()) / width * STEPS);
        return Math.max(0, Math.min(STEPS, steps));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the negative ascent puts the top of the text at the top padding.
        float textY = getPaddingTop() - textPaint.ascent();
        // Shows values, not steps: with step 5 and unit "km", steps 10 and 40 read "50km - 200km".
        canvas.drawText(minSteps * step + unit + " - " + maxSteps * step + unit, getWidth() / 2f, textY, textPaint);
        // The text line, an 8 dp gap, then the thumb radius: the same heights onMeasure adds up,
        // so the thumbs are not clipped.
        float y = getPaddingTop() + textPaint.getFontSpacing() + dp(8) + thumbRadius;
        canvas.drawLine(left(), y, right(), y, trackPaint);
        canvas.drawLine(xOf(minSteps), y, xOf(maxSteps), y, rangePaint);
        canvas.drawCircle(xOf(minSteps), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(maxSteps), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int steps = stepsAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit together, the side the finger is on
                // decides.
                float toMin = Math.abs(event.getX() - xOf(minSteps));
                float toMax = Math.abs(event.getX() - xOf(maxSteps));
                // When the thumbs coincide, the distances are equal. The lower thumb is taken if
                // the finger is left of them or they sit at 100, where only a move left is
                // possible; otherwise the upper thumb is taken, so thumbs together at 0 can be
                // pulled apart to the right.
                dragging = toMin < toMax || (toMin == toMax
                        && (event.getX() < xOf(minSteps) || maxSteps == STEPS)) ? 0 : 1;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the finger right away, before any move.
                moveTo(steps);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(steps);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(steps);
                dragging = -1;
                if (listener != null) listener.onRangeChanged(minSteps * step, maxSteps * step);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel leaves the thumbs where the moves put them but reports nothing to the
                // listener.
                dragging = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(int steps) {
        if (dragging == 0) {
            // Each thumb is clamped at the other, so they can meet but never cross.
            minSteps = Math.min(steps, maxSteps);
        } else if (dragging == 1) {
            maxSteps = Math.max(steps, minSteps);
        }
        invalidate();
    }
}
