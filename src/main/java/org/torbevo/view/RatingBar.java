/*
 * Draws five stars side by side across the content width. Star i is filled left to right by
 * clipping to a fraction star − i, clamped to 0..1. setStar clamps the value and rounds it down to
 * the step, and setStepSize applies the new step to the current value. onMeasure defaults the
 * height to 16 dp plus padding and derives the width from that height.
 */
package org.torbevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a rating as a row of five stars, filled to getStar(); with StepSize.Half the value is kept
 * to half stars (rounded down), with Full to whole stars.
 */
public class RatingBar extends View {

    /**
     * Each constant carries its step as a fraction of one star.
     */
    public enum StepSize {
        Half(0.5f), Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private StepSize stepSize = StepSize.Full;
    /**
     * Always within 0..5 and a multiple of the current step.
     */
    private float star = 0;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFBB4C"));
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
        // The current value is rounded again, so 3.5 becomes 3 on a switch from Half to Full; a
        // value already rounded to 3 under Full stays 3 after switching to Half.
        setStar(star);
    }

    /**
     * Clamped to 0..5 and rounded down to the step, so 3.7 shows 3.5 with Half and 3 with Full.
     */
    public void setStar(float star) {
        // Out-of-range input is clamped first: −2 gives 0, and 6 gives 5, which rounds to 5 with
        // either step.
        float s = Math.max(0, Math.min(STAR_COUNT, star));
        this.star = (float) Math.floor(s / stepSize.step) * stepSize.step;
        invalidate();
    }

    public float getStar() {
        return star;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default star height in px is 16 dp times the screen density.
        int defaultSize = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Each star slot is 5/4 of the star height. The multiplication comes before the integer
        // division, so a 40 px content height with no padding gives 40·5·5/4 = 250 px.
        int w = resolveSize((h - getPaddingTop() - getPaddingBottom()) * STAR_COUNT * 5 / 4 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
        // The star size is the smaller of the content height and one slot's width, so the stars
        // fit both ways; a non-positive size draws nothing.
        int size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), contentW / STAR_COUNT);
        if (size <= 0) {
            return;
        }
        float cell = contentW / (float) STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is centred horizontally in its slot of width cell.
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Example: with star = 3.5, star 3 gets fill 0.5 and is clipped to half its width;
            // star 4 gets 0 and keeps only its empty shape.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                // save and restore keep one star's clip from applying to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * The path has ten points 36° apart, starting straight up at −π/2 and alternating between the
     * outer radius and an inner radius of 0.4 times the outer.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
