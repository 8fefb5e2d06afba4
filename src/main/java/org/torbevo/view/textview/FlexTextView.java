/*
 * A TextView whose setBgColor replaces its background with a new rounded GradientDrawable filled
 * with the given colour.
 */
package org.torbevo.view.textview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used as a tag: setBgColor gives it a rounded background of that colour.
 */
public class FlexTextView extends TextView {

    public FlexTextView(Context context) {
        super(context);
    }

    public FlexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBgColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        // The corner radius is 3dp in pixels, for example 6 px at density 2. Each call builds a
        // fresh drawable rather than changing the previous one.
        bg.setCornerRadius(3 * getResources().getDisplayMetrics().density);
        setBackground(bg);
    }
}
