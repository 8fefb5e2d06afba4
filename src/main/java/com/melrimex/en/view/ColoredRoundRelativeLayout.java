/*
 * RelativeLayout whose children are clipped to a rounded rectangle. On every draw, dispatchDraw
 * builds a four-edge, four-corner path from the radius field. setRadius changes the radius and
 * requests a redraw.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ColoredRoundRelativeLayout extends RelativeLayout
{
    /**
     * Corner radius in pixels, used for all four corners; it defaults to 30.
     */
    int radius = 30;

    public ColoredRoundRelativeLayout(Context context)
    {
        super(context);
    }

    public ColoredRoundRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ColoredRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public ColoredRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context)
    {

    }


    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        int w = getWidth();
        int h = getHeight();
        Path path = new Path();
        // Example: w=100, h=60 and r=30 make the right edge run from (100,30) to (100,30). The
        // corners then meet, and each short side becomes one continuous curve.
        float r = radius;
        path.moveTo(r, 0);
        path.lineTo(w - r, 0);
        path.quadTo(w, 0, w, r);

        path.lineTo(w, h - r);
        path.quadTo(w, h, w - r, h);

        path.lineTo(r, h);
        path.quadTo(0, h, 0, h - r);

        path.lineTo(0, r);
        path.quadTo(0, 0, r, 0);

        // Clipping before super.dispatchDraw confines every child's drawing to the path.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    public void setRadius(int radius)
    {
        this.radius = radius;
        invalidate();
    }
}
