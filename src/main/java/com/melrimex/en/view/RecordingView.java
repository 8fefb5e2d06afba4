/*
 * Image view that paints three filled, concentric white circles over its image, with the outer
 * circle the most translucent and the inner one opaque. One Paint is reused, with its colour
 * changed before each circle.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import org.torbevo.core.CoreUtils;

public class RecordingView extends AppCompatImageView
{

    Paint paint1;

    public RecordingView(Context context)
    {
        super(context);
        init();
    }

    public RecordingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        paint1 = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The circles are centred at (w/2, h/2) with radii of 4x, 3x and 2x, where x = (w/2)/4.
        // For example, w=100 gives x=12 and radii 48, 36 and 24, because integer division drops
        // the remainder. The largest circle is drawn first so the smaller ones stay on top.
        int side = w/2;
        int x = side / 4;
        int y = h/2;
        paint1.setColor(CoreUtils.parseColor("#55ffffff"));
        canvas.drawCircle(side, y, x * 4, paint1);
        paint1.setColor(CoreUtils.parseColor("#aaffffff"));
        canvas.drawCircle(side, y, x * 3, paint1);
        paint1.setColor(CoreUtils.parseColor("#ffffff"));
        canvas.drawCircle(side, y, x * 2, paint1);
    }
}
