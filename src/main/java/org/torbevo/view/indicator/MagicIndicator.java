/*
 * A FrameLayout that hosts one PagerNavigator and relays paging events to it. setNavigator swaps
 * navigators and detaches the old one. If the new navigator is a View, it fills the layout and is
 * told it is attached. Paging callbacks are dropped while no navigator is set.
 */
package org.torbevo.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.torbevo.view.indicator.navigator.PagerNavigator;

public class MagicIndicator extends FrameLayout {
    private PagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * Called by PagerChangeListener when the indicator is bound with
     * MagicIndicatorHelper.bindPager.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public void setNavigator(PagerNavigator navigator) {
        // Setting the same navigator again does nothing, so it is not detached and reattached.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        // Old child views are removed even when the new navigator is null or not a View, which
        // leaves the layout empty.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView((View) mNavigator, lp);
            // The attach notice is sent only after the view has been added, and never for a
            // navigator that is not a View.
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
