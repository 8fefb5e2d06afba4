package org.torbevo.layout.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that tells one listener when the page changed.
 */
public class MyViewPager extends ViewPager {

    private OnPageChangedListener onPageChangedListener;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (onPageChangedListener != null) {
                    onPageChangedListener.onPageChanged();
                }
            }
        });
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    public interface OnPageChangedListener {
        void onPageChanged();
    }
}
