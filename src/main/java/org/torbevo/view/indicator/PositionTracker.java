/*
 * Turns ViewPager scroll events into per-page enter, leave, selected and deselected callbacks for
 * a PositionListener. setPageCount sizes the tracker and clears its state, setCurrentPosition
 * marks the selected page, and setScrollState records the pager's drag state. onPageScrolled then
 * works out which two pages are moving and how far. Two maps remember what was last reported for
 * each page, so pages already fully left or deselected are not reported again.
 */
package org.torbevo.view.indicator;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

public class PositionTracker {
    /**
     * True for a page whose last report was onDeselected. Cleared by setPageCount.
     */
    private SparseBooleanArray deselected = new SparseBooleanArray();
    /**
     * Last reported progress for each page, where 1 means fully left and 0 means fully entered.
     * Missing entries read as 0.
     */
    private SparseArray<Float> positionOffsets = new SparseArray<>();
    /**
     * Pager scroll state as given to setScrollState, using ViewPager's values: 0 is idle and 1 is
     * dragging.
     */
    private int scrollState;
    private int currentPosition;
    private int pageCount;
    /**
     * Position plus offset from the previous onPageScrolled, compared with the new value to find
     * the scroll direction.
     */
    private float lastPositionOffset;
    /**
     * The page selected before the latest setCurrentPosition. A leave from this page is always
     * reported.
     */
    private int lastPosition;
    private boolean followTouch;
    private PositionListener listener;

    private void dispatchEnter(int position, float positionOffset, boolean leftToRight, boolean force) {
        // Without force, enter is reported only when following touch, when entering the selected
        // page, or while dragging. The stored value is the complement of the offset, so a full
        // entry stores 0.
        if (force || followTouch || position == currentPosition || scrollState == 1) {
            if (listener != null) {
                listener.onEnter(position, pageCount, positionOffset, leftToRight);
            }
            positionOffsets.put(position, 1 - positionOffset);
        }
    }

    private void dispatchLeave(int position, float positionOffset, boolean leftToRight, boolean force) {
        if (followTouch ||
                position == lastPosition ||
                scrollState == 1 ||
                ((position == currentPosition - 1 || position == currentPosition + 1) && positionOffsets.get(position, 0f) != 1)) {
            if (listener != null) {
                listener.onLeave(position, pageCount, positionOffset, leftToRight);
            }
            positionOffsets.put(position, positionOffset);
        } else if (force) {
            if (listener != null) {
                listener.onLeave(position, pageCount, positionOffset, leftToRight);
            }
            positionOffsets.put(position, positionOffset);
        }
    }

    private void dispatchDeselected(int position) {
        if (listener != null) {
            listener.onDeselected(position, pageCount);
        }
        deselected.put(position, true);
    }

    private void dispatchSelected(int position) {
        if (listener != null) {
            listener.onSelected(position, pageCount);
        }
        deselected.put(position, false);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    /**
     * 偏移量的计算
     *
     * @param position 左边的页面
     * @param positionOffset 相对 position 的偏移比例
     * @param positionOffsetPixels 偏移的像素
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: position 2 with offset 0.25 gives 2.25. If the previous value was 2.5,
        // leftToRight is false.
        float offset = position + positionOffset;  //实际的滑动位置
        boolean leftToRight = lastPositionOffset <= offset;  //滑动的方向
        if (scrollState != 0) {
            //滑动的距离没变，不处理
            if (offset == lastPositionOffset) {
                return;
            }
            int nextPosition = position + 1;  //nextPosition 是下一页
            boolean isSlideNext;
            if (positionOffset == 0 && leftToRight) {
                //已经完整滑到 position，另一侧的页面是 position - 1
                nextPosition = position - 1;
                isSlideNext = false;
            } else {
                isSlideNext = true;
            }
            // Every page other than the two moving ones that is not yet fully left is first forced
            // to offset 1.
            for (int i = 0; i < pageCount; i++) {
                if (i != position && i != nextPosition && positionOffsets.get(i, 0f) != 1) {
                    dispatchLeave(i, 1, leftToRight, true);
                }
            }
            if (isSlideNext) {
                if (leftToRight) {
                    // Moving forward, position leaves and the next page enters by the same offset.
                    // For example, an offset of 0.3 leaves page 2 by 0.3 and enters page 3 by 0.3.
                    dispatchLeave(position, positionOffset, true, false);
                    dispatchEnter(nextPosition, positionOffset, true, false);
                } else {
                    // Moving backward, the next page is reported leaving and position entering,
                    // both with 1 - positionOffset. For example, an offset of 0.3 gives 0.7.
                    float reversePositionOffset = 1 - positionOffset;
                    dispatchLeave(nextPosition, reversePositionOffset, false, false);
                    dispatchEnter(position, reversePositionOffset, false, false);
                }
            } else {
                float reversePositionOffset = 1 - positionOffset;
                dispatchLeave(nextPosition, reversePositionOffset, true, false);
                dispatchEnter(position, reversePositionOffset, true, false);
            }
        } else {
            // When idle, everything settles on the current page. Every other page is deselected
            // and fully left unless it already is, then the current page is forced fully entered
            // and selected.
            for (int i = 0; i < pageCount; i++) {
                if (i == currentPosition) {
                    continue;
                }
                if (!deselected.get(i)) {
                    dispatchDeselected(i);
                }
                if (positionOffsets.get(i, 0f) != 1) {
                    dispatchLeave(i, 1, false, true);
                }
            }
            dispatchEnter(currentPosition, 1, false, true);
            dispatchSelected(currentPosition);
        }
        // Stored even when idle, so the next drag compares against the final resting position.
        lastPositionOffset = offset;
    }

    public void setPositionListener(PositionListener listener) {
        this.listener = listener;
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setCurrentPosition(int currentPosition) {
        // The old page is kept so that dispatchLeave still reports it during the change.
        lastPosition = this.currentPosition;
        this.currentPosition = currentPosition;
        dispatchSelected(currentPosition);
        for (int i = 0; i < pageCount; i++) {
            // Only pages not already deselected are reported, so repeated calls do not repeat
            // onDeselected. onSelected, however, fires on every call.
            if (i == currentPosition || deselected.get(i)) {
                continue;
            }
            dispatchDeselected(i);
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        // Both maps are cleared because indexes from the old page count may no longer exist.
        deselected.clear();
        positionOffsets.clear();
    }

    public interface PositionListener {
        void onDeselected(int index, int totalCount);

        void onSelected(int index, int totalCount);

        void onEnter(int index, int totalCount, float positionOffset, boolean leftToRight);

        void onLeave(int index, int totalCount, float positionOffset, boolean leftToRight);
    }
}
