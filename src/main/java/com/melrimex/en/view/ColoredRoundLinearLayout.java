/*
 * LinearLayout that clips its own onDraw output to a rounded rectangle. The rectangle is built as
 * four straight edges joined by quadratic corners with a fixed radius of 30 pixels.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColoredRoundLinearLayout extends LinearLayout
{

    public ColoredRoundLinearLayout(Context context)
    {
        super(context);
    }

    public ColoredRoundLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ColoredRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public ColoredRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context)
    {

    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        int w = getWidth();
        int h = getHeight();
        Path path = new Path();
        // The radius is fixed here. For example, w=120 and h=80 give a top edge from (30,0) to
        // (90,0), with each corner curve controlled by one of the view's corner points.
        float r = 30;
        path.moveTo(r, 0);
        path.lineTo(w - r, 0);
        path.quadTo(w, 0, w, r);

        path.lineTo(w, h - r);
        path.quadTo(w, h, w - r, h);

        path.lineTo(r, h);
        path.quadTo(0, h, 0, h - r);

        path.lineTo(0, r);
        path.quadTo(0, 0, r, 0);

        // The clip is set before super.onDraw, so that drawing is confined to the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
