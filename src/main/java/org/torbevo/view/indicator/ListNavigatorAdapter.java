/*
 * Builds tab titles and a line indicator for a CommonNavigator with fixed styling, for use without
 * a ViewPager. Selection is left to the caller: clicking a title passes its index to an
 * OnTitleSelectListener through ListItemClickListener. The adapter itself does not move the
 * indicator on click.
 */
package org.torbevo.view.indicator;

import android.content.Context;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 默认的适配器实现
 */
final class ListNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Raw list. Each element is cast to CharSequence when its title view is made, and null means
     * no tabs.
     */
    final List titles;
    /**
     * Read by ListItemClickListener on every title click.
     */
    final MagicIndicatorHelper.OnTitleSelectListener callback;

    ListNavigatorAdapter(List titles, MagicIndicatorHelper.OnTitleSelectListener callback) {
        this.titles = titles;
        this.callback = callback;
    }
    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(CoreUtils.dp2px(3));
        indicator.setLineWidth(CoreUtils.dp2px(50));
        indicator.setColors(CoreUtils.parseColor("#009FD9"));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
        title.setNormalColor(CoreUtils.parseColor("#666666"));
        title.setSelectedColor(CoreUtils.parseColor("#009FD9"));
        title.setTextSize(17);
        // Each element must be a CharSequence, or this cast throws ClassCastException when the
        // view is created.
        title.setText((CharSequence) titles.get(index));
        title.setOnClickListener(new ListItemClickListener(this, index));
        return title;
    }
}
