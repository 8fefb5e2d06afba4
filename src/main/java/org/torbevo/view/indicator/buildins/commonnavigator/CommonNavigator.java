/*
 * Tab bar for a pager: it shows one title view per page, from a CommonNavigatorAdapter, in a
 * horizontal LinearLayout, with the adapter's indicator in a FrameLayout drawn beneath the titles.
 * In adjust mode the titles share the width equally; otherwise the row sits in a
 * HorizontalScrollView that follows the pages to keep the current title centred. Pager events go
 * to the PositionTracker and to the indicator, and the tracker's enter, leave, select and deselect
 * callbacks are passed to the title at that index. After each layout, the title bounds are
 * collected and handed to the indicator.
 */
package org.torbevo.view.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.view.indicator.PositionTracker;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import org.torbevo.view.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.torbevo.view.indicator.buildins.commonnavigator.model.PositionData;
import org.torbevo.view.indicator.navigator.PagerNavigator;

/**
 * 通用的标签导航：一行标题（adjustMode 时均分宽度，否则可横向滚动）加一个指示器。
 * 标题的选中/进入/离开由 PositionTracker 根据页面滚动算出。
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator, PositionTracker.PositionListener {

    /**
     * Null in adjust mode, which is how onPageScrolled knows to skip auto-scrolling.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    /**
     * Holds the page count, current position and scroll state; the constructor registers this view
     * as its listener.
     */
    private final PositionTracker mTracker = new PositionTracker();
    private boolean mAdjustMode;
    /**
     * Rebuilt on each layout, with one entry per laid-out title whose index matches the page
     * index.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
        mTracker.setPositionListener(this);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Passing the same adapter again does nothing; use notifyDataSetChanged to refresh it.
        if (mAdapter == adapter) {
            return;
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mTracker.setPageCount(mAdapter.getCount());
            init();
        } else {
            // With no adapter, the page count becomes 0 and init leaves an empty view with no
            // indicator.
            mTracker.setPageCount(0);
            init();
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        // Only read by init, so it takes effect at the next setAdapter, notifyDataSetChanged or
        // onAttachToMagicIndicator.
        mAdjustMode = adjustMode;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mTracker.setPageCount(mAdapter.getCount());
        }
        init();
    }

    private void init() {
        // The view tree is rebuilt from scratch, and the adapter is asked again for every title
        // and the indicator.
        removeAllViews();
        Context context = getContext();
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        // The indicator container is added before the titles, so the titles are drawn on top of
        // it.
        content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the full width when the titles together are
            // narrower than the navigator.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initTitlesAndIndicator();
    }

    private void initTitlesAndIndicator() {
        if (mAdapter == null) {
            mIndicator = null;
            return;
        }
        // Uses the tracker's page count, which is set from adapter.getCount() before init runs.
        for (int i = 0, j = mTracker.getPageCount(); i < j; i++) {
            IPagerTitleView v = mAdapter.getTitleView(getContext(), i);
            // Only titles that are Views are added; titleAt and preparePositionData find titles by
            // child index.
            if (v instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    // Width 0 with weight 1 splits the row equally: four titles in 400 px get 100
                    // px each.
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) v, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // Title bounds exist only after super.onLayout, so positions are gathered here and then
        // given to the indicator.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // After a (re)layout the titles and the line follow the current page without a scroll.
        if (mTracker.getScrollState() == 0) {
            onPageSelected(mTracker.getCurrentPosition());
            onPageScrolled(mTracker.getCurrentPosition(), 0, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        // Stops at the smaller of the page count and the number of title children.
        for (int i = 0, j = mTracker.getPageCount(); i < j && i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            // Content bounds exclude padding: a title at left 100 with paddingLeft 10 has
            // contentLeft 110.
            data.contentLeft = data.left + v.getPaddingLeft();
            data.contentTop = data.top + v.getPaddingTop();
            data.contentRight = data.right - v.getPaddingRight();
            data.contentBottom = data.bottom - v.getPaddingBottom();
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) {
            return;
        }
        // The tracker gets the scroll first; it drives the onEnter and onLeave callbacks below.
        mTracker.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Keeps the current title in the middle of a scrolling navigator.
        if (mScrollView != null && !mPositionDataList.isEmpty() && position >= 0 && position < mPositionDataList.size()) {
            int currentPosition = Math.min(mPositionDataList.size() - 1, position);
            // On the last page, the next position is clamped to the same title, so the scroll
            // never targets a title past the end.
            int nextPosition = Math.min(mPositionDataList.size() - 1, position + 1);
            float scrollTo = mPositionDataList.get(currentPosition).horizontalCenter() - getWidth() * 0.5f;
            float nextScrollTo = mPositionDataList.get(nextPosition).horizontalCenter() - getWidth() * 0.5f;
            // Interpolates between the two centring offsets. With title centres at 150 and 350 and
            // a width of 200, the targets are 50 and 250, so an offset of 0.5 scrolls to 150.
            mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) {
            return;
        }
        // Stored so onLayout can reapply the selection after a relayout.
        mTracker.setCurrentPosition(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mAdapter == null) {
            return;
        }
        // onLayout reapplies the current page only when this state is 0.
        mTracker.setScrollState(state);
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds the views, which also applies the current adjust mode.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    private IPagerTitleView titleAt(int index) {
        // Null before the first init or for an index with no title child, so callbacks for such
        // indexes are ignored.
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        // A child receives tracker callbacks only if it is also an IPagerTitleView.
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        IPagerTitleView v = titleAt(index);
        if (v != null) {
            v.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        IPagerTitleView v = titleAt(index);
        if (v != null) {
            v.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        IPagerTitleView v = titleAt(index);
        if (v != null) {
            v.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        IPagerTitleView v = titleAt(index);
        if (v != null) {
            v.onDeselected(index, totalCount);
        }
    }
}
