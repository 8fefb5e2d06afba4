/*
 * Clips the picture to a circle centred in the view, with a radius of half the shorter side,
 * before ImageView draws it. Padding is not used in the circle, and the circle path is rebuilt on
 * every draw.
 */
package org.torbevo.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to the largest circle centred in the view (for avatars).
 */
public class MyCircleImageView extends ImageView {
    /**
     * One Path is reused so onDraw allocates nothing.
     */
    private final Path path = new Path();

    public MyCircleImageView(Context context) {
        super(context);
    }

    public MyCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        path.reset();
        // Example: a 200×100 view gets a circle centred at (100, 50) with radius 50.
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
