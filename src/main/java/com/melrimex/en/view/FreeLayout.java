/*
 * FlexTextView that hands sizing and touch input to a DragHelper built around this view. Each
 * measure pass reports the measure specs to the helper. Each touch event goes to the helper after
 * the text view's own handling.
 */
package com.melrimex.en.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.torbevo.view.textview.FlexTextView;

@SuppressLint("AppCompatCustomView")
public class FreeLayout extends FlexTextView
{

    DragHelper dragableViewWrapper;

    public FreeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        dragableViewWrapper = new DragHelper(context, this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dragableViewWrapper.recordViewSize(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // super still runs so the text view handles the event, but its result is dropped;
        // DragHelper's return value decides whether the event is consumed.
        super.onTouchEvent(event);
        return  dragableViewWrapper.handleTouch(event);
    }

}
