package org.torbevo.view.indicator.navigator;

/**
 * What a MagicIndicator shows: it gets the pager's events through the indicator.
 */
public interface PagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /**
     * Rebuilds the navigator from its adapter (for example after the page count changed).
     */
    void notifyDataSetChanged();
}
