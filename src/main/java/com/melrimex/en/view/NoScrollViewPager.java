/*
 * ViewPager that never intercepts touches from its pages. While scrollble is false, it also
 * swallows its own touch events, so swiping cannot change pages.
 */
package com.melrimex.en.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager
{
    private boolean scrollble = false;
    public NoScrollViewPager(@NonNull Context context)
    {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    //false：父控件不拦截事件，直接让子控件处理事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return false;
    }

    //onInterceptTouchEvent会先触发
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning true consumes the event here and keeps it from ViewPager's drag handling. Only
        // when scrollble is true does the event reach super.
        if (!this.scrollble)
        {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
