/*
 * Draws a MyDraweeView clipped to a rectangle with rounded corners. Each corner is a quadratic
 * curve inset by radius pixels, which defaults to 30. setCorner changes the radius and triggers a
 * redraw.
 */
package org.torbevo.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class MyRoundCornerDraweeView extends MyDraweeView {
    /**
     * Distance in pixels from each corner at which the straight edges stop and the curve begins.
     * It is read again on every draw.
     */
    private int radius = 30;

    public MyRoundCornerDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyRoundCornerDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRoundCornerDraweeView(Context context) {
        super(context);
    }

    public MyRoundCornerDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public MyRoundCornerDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The path is rebuilt from the current size on every draw, so a resize needs no extra
        // handling. Example with width 200, height 100 and radius 30: the top edge runs from x 30
        // to x 170, then a curve with its control point at the corner (200,0) bends down to
        // (200,30).
        Path path = new Path();
        path.moveTo(radius, 0);
        path.lineTo(width - radius, 0);
        path.quadTo(width, 0, width, radius);
        path.lineTo(width, height - radius);
        path.quadTo(width, height, width - radius, height);
        path.lineTo(radius, height);
        path.quadTo(0, height, 0, height - radius);
        path.lineTo(0, radius);
        path.quadTo(0, 0, radius, 0);

        // The clip has to be set before super.onDraw so that the image the parent draws is cut to
        // the rounded outline.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCorner(int radius) {
        this.radius = radius;
        // invalidate schedules a new onDraw, so the new radius takes effect on the next frame.
        this.invalidate();
    }
}
