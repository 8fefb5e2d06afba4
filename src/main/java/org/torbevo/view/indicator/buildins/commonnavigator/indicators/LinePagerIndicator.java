/*
 * Draws one rounded bar along the bottom edge of the view and slides it between titles while the
 * pager scrolls. onPositionDataProvide stores the title bounds. Each onPageScrolled then picks the
 * current and next title's edges for the chosen mode, moves both edges part of the way by
 * positionOffset, blends the paint colour from the colour list and invalidates, so onDraw paints
 * the updated rect. Until bounds arrive, scroll events leave the rect as it was.
 */
package org.torbevo.view.indicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.torbevo.view.indicator.PositionDataUtil;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.model.PositionData;

/**
 * A line at the bottom that slides under the titles. Mode 0: as wide as the title, 1: as wide as
 * the title's text, 2: lineWidth wide, centred under the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * One static evaluator is shared by every instance; it blends two ARGB ints channel by
     * channel.
     */
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        // Defaults are 3dp high and 10dp wide, converted to pixels with the density; at density 2
        // that is 6 px by 20 px.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With no title bounds yet there is nothing to line up with, so the event is ignored.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        if (mColors != null && mColors.size() > 0) {
            // Colours cycle by page index, and abs keeps the index non-negative. With 3 colours,
            // page 4 takes colours[1] and the next page takes colours[2].
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            // An offset of 0 gives the current page's colour, 1 gives the next page's colour and
            // 0.5 a mid blend.
            mPaint.setColor((Integer) EVALUATOR.evaluate(positionOffset, currentColor, nextColor));
        }
        PositionData current = PositionDataUtil.getPositionData(mPositionDataList, position);
        PositionData next = PositionDataUtil.getPositionData(mPositionDataList, position + 1);
        float leftX, nextLeftX, rightX, nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.left;
            nextLeftX = next.left;
            rightX = current.right;
            nextRightX = next.right;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.contentLeft;
            nextLeftX = next.contentLeft;
            rightX = current.contentRight;
            nextRightX = next.contentRight;
        } else {
            // Mode 2 centres a line of fixed width. A 100 px title at left 200 with lineWidth 20
            // gives left 240 and right 260.
            leftX = current.left + (current.width() - mLineWidth) / 2;
            nextLeftX = next.left + (next.width() - mLineWidth) / 2;
            rightX = current.left + (current.width() + mLineWidth) / 2;
            nextRightX = next.left + (next.width() + mLineWidth) / 2;
        }
        // Both edges move linearly. With leftX 0, nextLeftX 100 and offset 0.25, the left edge
        // lands at 25.
        mLineRect.left = leftX + (nextLeftX - leftX) * positionOffset;
        mLineRect.right = rightX + (nextRightX - rightX) * positionOffset;
        // The line sits on the bottom of the view, mLineHeight tall, measured from the view's
        // current height.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public void setMode(int mode) {
        // Only 0, 1 and 2 are accepted; any other value throws before the mode changes.
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        // The first colour is set on the paint at once, so the line has a colour before the first
        // scroll event.
        mColors = new ArrayList<>(Arrays.asList(colors));
        mPaint.setColor(colors[0]);
    }
}
