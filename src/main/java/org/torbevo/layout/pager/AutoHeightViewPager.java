package org.torbevo.layout.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows the page shown: the page views are registered by position, and
 * resetHeight(position) sizes the pager to that page's measured height.
 */
public class AutoHeightViewPager extends ViewPager {

    private final SparseArray<View> pageViews = new SparseArray<>();

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /**
     * Measures the page at position at the pager's width and takes its height; without a
     * registered view nothing changes.
     */
    public void resetHeight(int position) {
        View view = pageViews.get(position);
        if (view == null) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null && lp.height != view.getMeasuredHeight()) {
            lp.height = view.getMeasuredHeight();
            setLayoutParams(lp);
        }
    }
}
