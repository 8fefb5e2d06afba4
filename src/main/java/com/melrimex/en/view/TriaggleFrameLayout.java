/*
 * A RelativeLayout that paints a translucent black triangle behind its children. The triangle
 * covers the upper-right half of the view, split along the diagonal from top-left to bottom-right.
 * Every constructor calls init, so drawing is enabled however the view is created.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TriaggleFrameLayout extends RelativeLayout {
    public TriaggleFrameLayout(Context context) {
        super(context);
        init(context);
    }

    public TriaggleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TriaggleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TriaggleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // A layout group skips onDraw unless told to draw; the triangle is drawn there.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        final Path path = new Path();
        // The corners are top-left, top-right and bottom-right, and the path closes back at the
        // origin.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width,height);
        path.lineTo(0, 0);

        Paint paint = new Paint();
        // The color is ARGB: alpha 0x88 (about 53% opaque) over black.
        paint.setColor(Color.parseColor("#88000000"));
        canvas.drawPath(path, paint);

        // Children are drawn after onDraw, so they appear on top of the triangle.
        super.onDraw(canvas);
    }


}
