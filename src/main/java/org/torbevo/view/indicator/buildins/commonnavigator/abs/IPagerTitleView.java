package org.torbevo.view.indicator.buildins.commonnavigator.abs;

/**
 * One title of the navigator; enterPercent and leavePercent run from 0 to 1 while the pager moves.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
