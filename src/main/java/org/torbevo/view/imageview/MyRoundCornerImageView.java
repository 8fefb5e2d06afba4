/*
 * Clips a standard ImageView to a rounded rectangle. Each draw builds a closed path of four
 * straight edges joined by quadratic corner curves, clips the canvas to that path and then lets
 * ImageView paint inside it.
 */
package org.torbevo.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyRoundCornerImageView extends ImageView {
    /**
     * Corner inset in pixels, 30 by default. The same value is used horizontally and vertically.
     */
    private int radius = 30;

    public MyRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRoundCornerImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Path path = new Path();
        // The path starts at (radius, 0) and goes clockwise, and each quadTo uses the real corner
        // as its control point. For example, with radius 30 the top-left curve runs from (0,30)
        // back to (30,0).
        path.moveTo(radius, 0);
        path.lineTo(width - radius, 0);
        path.quadTo(width, 0, width, radius);
        path.lineTo(width, height - radius);
        path.quadTo(width, height, width - radius, height);
        path.lineTo(radius, height);
        path.quadTo(0, height, 0, height - radius);
        path.lineTo(0, radius);
        path.quadTo(0, 0, radius, 0);

        // Clipping first keeps everything ImageView paints afterwards inside the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCorner(int radius) {
        this.radius = radius;
        // Requests a redraw so that the next onDraw uses the new radius.
        this.invalidate();
    }
}
