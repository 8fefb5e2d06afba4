/*
 * Draws a vertical picker column straight onto the canvas rather than with child views.
 * currentItem is the settled choice and offset the pixel distance the finger has moved since;
 * onDraw places each row from both, and onTouchEvent grows offset while dragging, then on release
 * folds it into currentItem by whole rows and resets offset to zero. Row height comes from the
 * text size, so setTextSize changes both the spacing and the measured height.
 */
package com.app.core.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.app.core.wheel.adapter.WheelAdapter;
import com.app.core.wheel.listener.OnWheelChangedListener;

/**
 * 滚轮: shows the items of its adapter in a column, the selected one in the middle between two
 * divider lines. Dragging scrolls it; on release it settles on the nearest item and tells the
 * listener.
 */
public class WheelView extends View {
    private static final int ITEMS_VISIBLE = 7;
    /**
     * Rows are twice the text size: 18 sp at density 3 is 54 px text, 108 px rows, and a 756 px
     * tall view for seven rows.
     */
    private static final float LINE_SPACING = 2.0f;

    private WheelAdapter adapter;
    private OnWheelChangedListener onItemSelectedListener;
    /**
     * May be set out of range by setCurrentItem; every other read goes through getCurrentItem,
     * which clamps.
     */
    private int currentItem;
    /** drag distance in px since the last settle; positive when dragged down (towards item 0) */
    private float offset;
    private float lastY;

    private String label;
    private boolean centerLabel = true;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuter.setColor(0xFFa8a8a8);
        paintCenter.setColor(0xFF2a2a2a);
        paintDivider.setColor(0xFFd5d5d5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    /**
     * The selected index, kept inside the adapter's range (0 for an empty wheel).
     */
    public final int getCurrentItem() {
        if (adapter == null) {
            return 0;
        }
        // With 5 items, 9 becomes 4 and -2 becomes 0; with no items max(0, -1) gives 0.
        return Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1));
    }

    public final void setOnItemSelectedListener(OnWheelChangedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * @param size in sp
     */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
    }

    public void setTextColorOut(int color) {
        paintOuter.setColor(color);
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
    }

    /**
     * Unit shown after the items, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * true: only the middle item carries the label; false: every item does.
     */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * LINE_SPACING;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * ITEMS_VISIBLE), heightMeasureSpec);
        // Unless the parent fixes the width, the view asks for four text sizes, e.g. 216 px for 54
        // px text.
        int width = resolveSize((int) (paintCenter.getTextSize() * 4), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintDivider);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintDivider);
        int count = count();
        if (count == 0) {
            return;
        }
        int selected = getCurrentItem();
        int shift = (int) (offset / h);
        // half is 4, one more than the three rows on each side, so rows partly scrolled into view
        // at the edges are drawn too.
        int half = ITEMS_VISIBLE / 2 + 1;
        // Shifting by whole rows of offset keeps the range over the view: offset 2.5 rows gives
        // shift 2 and i from -6 to 2, whose rows lie from 3.5 rows above the centre to 4.5 below.
        for (int i = -half - shift; i <= half - shift; i++) {
            int index = selected + i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * h + offset;
            // Whichever row lies within half a row of the centre uses paintCenter, so the
            // highlight passes to the next row halfway through a one-row drag.
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint paint = center ? paintCenter : paintOuter;
            String text = String.valueOf(adapter.getItem(index));
            if (label != null && (!centerLabel || center)) {
                text = text + label;
            }
            // Subtracting the mean of ascent and descent puts the middle of the glyphs on y
            // instead of the baseline.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the gesture once the finger is down on
                // the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // no dragging past the first or the last item
                float h = itemHeight();
                int selected = getCurrentItem();
                offset = Math.min(offset, selected * h);
                // Example with 5 items and item 1 selected: offset stays between -3 rows (dragged
                // up to item 4) and +1 row (down to item 0).
                offset = Math.max(offset, -(count() - 1 - selected) * h);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging up gives a negative offset and a higher index: offset -170 px with 108
                // px rows gives round(1.57) = 2, two items on.
                int moved = Math.round(-offset / itemHeight());
                setCurrentItem(getCurrentItem() + moved);
                if (onItemSelectedListener != null && count() > 0) {
                    // Called on every release, even when the index did not change, but never for
                    // an empty wheel.
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
