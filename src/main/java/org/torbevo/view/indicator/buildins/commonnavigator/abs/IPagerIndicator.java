/*
 * Receives the pager's scroll, selection and scroll-state events, plus the bounds of every title,
 * so an implementation can place and move its mark under the titles.
 */
package org.torbevo.view.indicator.buildins.commonnavigator.abs;

import java.util.List;

import org.torbevo.view.indicator.buildins.commonnavigator.model.PositionData;

/**
 * The moving mark under the titles.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
