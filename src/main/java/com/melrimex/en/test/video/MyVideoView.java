/*
 * A VideoView whose measured size follows the layout's measure specs instead of the video's aspect
 * ratio. It falls back to 1920x1080 only when a spec is UNSPECIFIED. The constructors just forward
 * to VideoView.
 */
package com.melrimex.en.test.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {

    int defaultW = 1920;
    int defaultH = 1080;


    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the default only for
        // UNSPECIFIED. For example, a match_parent width inside a 1080 px parent measures 1080
        // whatever the video's shape.
        setMeasuredDimension(getDefaultSize(defaultW, widthMeasureSpec), getDefaultSize(defaultH, heightMeasureSpec));
    }

}
