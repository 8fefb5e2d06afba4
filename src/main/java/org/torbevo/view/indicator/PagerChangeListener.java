/*
 * Adapts ViewPager.OnPageChangeListener to MagicIndicator by passing each of the three paging
 * events through unchanged, so the indicator and its navigator follow the pager. It is installed
 * by MagicIndicatorHelper.bindPager.
 */
package org.torbevo.view.indicator;

import androidx.viewpager.widget.ViewPager;

final class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final MagicIndicator indicator;

    PagerChangeListener(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        indicator.onPageSelected(position);
    }
}
