/*
 * Splits the padded height into equal rows, one per entry of sections. onDraw and onTouchEvent
 * both use rowHeight, so the letter drawn at a height is the one reported for a touch there. The
 * filter receives the raw touch Y, the clamped row index and its letter, and -1 on release or
 * cancel.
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
 * A vertical strip of section letters. Touching or sliding over it reports the letter under the
 * finger; lifting the finger reports null.
 */
public class IndexBar extends View {

    public interface IndexBarFilter {
        void filterList(float touchY, int index, String section);
    }

    /**
     * Empty until setSections, so the bar draws nothing and touches fall through to the default
     * View handling.
     */
    private String[] sections = new String[0];
    private IndexBarFilter indexBarFilter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSections(String[] sections) {
        this.sections = sections;
        // The measured height depends on the number of sections, so a new layout pass is needed as
        // well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setIndexBarFilter(IndexBarFilter filter) {
        this.indexBarFilter = filter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        // Asks for one font spacing plus 4 px per section: a spacing of 16 px and 26 sections ask
        // for 520 px plus padding, which the parent may still change.
        int height = (int) ((paint.getFontSpacing() + 4) * sections.length) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float rowHeight() {
        // Uses the real height, not the requested one, and returns 0 for no sections to avoid
        // dividing by zero.
        return sections.length == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < sections.length; i++) {
            float centerY = getPaddingTop() + row * i + row / 2f;
            // Subtracting the average of ascent (negative) and descent moves the baseline so the
            // glyph's middle sits on centerY.
            canvas.drawText(sections[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.length == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: no padding, a height of 260 and 26 sections give rows of 10 px, so a
                // touch at y 57 selects index 5.
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight());
                // Keeps the index in range when the finger slides above or below the bar.
                index = Math.max(0, Math.min(sections.length - 1, index));
                if (indexBarFilter != null) indexBarFilter.filterList(event.getY(), index, sections[index]);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (indexBarFilter != null) indexBarFilter.filterList(event.getY(), -1, null);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
