package org.torbevo.view.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Makes the titles and the indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * May return null for titles without a mark.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
