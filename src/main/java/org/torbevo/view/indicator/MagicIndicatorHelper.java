/*
 * Static shortcuts that wire a MagicIndicator to default-styled CommonNavigator adapters. One
 * adapter switches a ViewPager's page when a title is clicked, and the other reports clicks to a
 * callback. bindPager forwards the pager's scroll events to the indicator. Both create methods
 * turn on adjust mode and replace the indicator's current navigator.
 */
package org.torbevo.view.indicator;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.torbevo.view.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * 一些帮助类，能简化使用
 */
public class MagicIndicatorHelper {
    /**
     * 简化设置
     */
    public static CommonNavigator createWithPager(Activity activity, ViewPager pager, MagicIndicator indicator, List<String> titles) {
        // This links title clicks to the pager only; call bindPager as well so that the indicator
        // follows swipes.
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new ViewPagerNavigatorAdapter(titles, pager));
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        return navigator;
    }

    /**
     * 简化设置，会自己加个回调做响应
     */
    public static CommonNavigator createWithCallback(Activity activity, MagicIndicator indicator, List<String> titles, OnTitleSelectListener callback) {
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new ListNavigatorAdapter(titles, callback));
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        return navigator;
    }

    /**
     * 简化设置，将ViewPager绑定到MagicIndicator上
     */
    public static void bindPager(MagicIndicator indicator, ViewPager pager) {
        // Each call adds another listener, so binding the same pair twice forwards every event
        // twice.
        pager.addOnPageChangeListener(new PagerChangeListener(indicator));
    }

    public interface OnTitleSelectListener {
        void select(int index);
    }

}
