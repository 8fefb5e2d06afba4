/*
 * FrameLayout that strokes a one-colour outline with rounded corners around its bounds, underneath
 * its children. The outline is split into four open paths, each a straight edge ending in a
 * quadratic corner. Each path can be switched off with setBorderEnable, and setRadius sets the
 * four corner sizes in pixels.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import org.torbevo.core.CoreUtils;

public class BorderFrameLayout extends FrameLayout
{
    private Paint paint;
    /**
     * Corner radii in pixels: radius1 is top-left, radius2 top-right, radius3 bottom-right and
     * radius4 bottom-left. Each corner value is shared by the two paths that meet there.
     */
    private int radius1 = 30;
    private int radius2 = 30;
    private int radius3 = 30;
    private int radius4 = 30;
    /**
     * Path switches: enable1 is the top edge with the top-right corner, enable2 the right edge
     * with bottom-right, enable3 the bottom edge with bottom-left, and enable4 the left edge with
     * top-left.
     */
    private boolean enable1 = true;
    private boolean enable2 = true;
    private boolean enable3 = true;
    private boolean enable4 = true;

    public BorderFrameLayout(@NonNull Context context)
    {
        super(context);
        init(context);
    }

    public BorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BorderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context)
    {
        paint = new Paint();
        paint.setColor(CoreUtils.parseColor("#dddddd"));
        paint.setStrokeWidth(CoreUtils.dp2px(1));
        paint.setStyle(Paint.Style.STROKE);//设置为空心
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);//抗锯齿
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        int w = getWidth();
        int h = getHeight();
        int radius1 = this.radius1;
        int radius2 = this.radius2;
        int radius3 = this.radius3;
        int radius4 = this.radius4;
        // Example: w=200 and radius1=radius2=30 give a line from (30,0) to (170,0), then a curve
        // with control point (200,0) ending at (200,30).
        if (enable1) {
            Path path1 = new Path();
            path1.moveTo(radius1, 0);
            path1.lineTo(w - radius2, 0);
            path1.quadTo(w, 0, w, radius2);
            canvas.drawPath(path1, paint);
        }
        if (enable2) {
            Path path2 = new Path();
            path2.moveTo(w, radius2);
            path2.lineTo(w, h - radius3);
            path2.quadTo(w, h, w - radius3, h);
            canvas.drawPath(path2, paint);
        }
        if (enable3) {
            Path path3 = new Path();
            path3.moveTo(w - radius3, h);
            path3.lineTo(radius4, h);
            path3.quadTo(0, h, 0, h - radius4);
            canvas.drawPath(path3, paint);
        }
        if (enable4) {
            Path path4 = new Path();
            path4.moveTo(0, h - radius4);
            path4.lineTo(0, radius1);
            path4.quadTo(0, 0, radius1, 0);//左上角的圆角
            canvas.drawPath(path4, paint);
        }

        // The border is drawn before super.dispatchDraw, so children paint over it wherever they
        // overlap the edges.
        super.dispatchDraw(canvas);
    }

    /**
     * Arguments follow the field order: the top, right, bottom and left paths.
     */
    public void setBorderEnable(boolean enable1, boolean enable2, boolean enable3, boolean enable4)
    {
        this.enable1 = enable1;
        this.enable2 = enable2;
        this.enable3 = enable3;
        this.enable4 = enable4;
    }

    public void setRadius(int radius1, int radius2, int radius3, int radius4)
    {
        this.radius1 = radius1;
        this.radius2 = radius2;
        this.radius3 = radius3;
        this.radius4 = radius4;
    }
}
