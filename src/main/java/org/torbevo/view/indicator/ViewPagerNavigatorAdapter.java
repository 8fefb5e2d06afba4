/*
 * Provides tab titles and a line indicator for a CommonNavigator, styled like the list adapter.
 * Here, each title's ViewPagerTitleClickListener moves the bound ViewPager to that title's page
 * instead of calling back. Swipes reach the indicator only through MagicIndicatorHelper.bindPager.
 */
package org.torbevo.view.indicator;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 结合ViewPager使用
 */

final class ViewPagerNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Elements are cast to CharSequence when title views are created, and null means no tabs.
     */
    final List titles;
    /**
     * Read by ViewPagerTitleClickListener to change the page.
     */
    final ViewPager pager;

    ViewPagerNavigatorAdapter(List titles, ViewPager pager) {
        this.titles = titles;
        this.pager = pager;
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
        title.setText((CharSequence) titles.get(index));
        title.setOnClickListener(new ViewPagerTitleClickListener(this, index));
        return title;
    }

}
