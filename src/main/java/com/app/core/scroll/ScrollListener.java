/*
 * Turns RecyclerView scroll callbacks into three hooks for subclasses. Start and end come from
 * comparing each new state with lastState, so a gesture fires onScrollStart once on leaving idle
 * and onScrollEnd once on returning to it. The visible range is reported only when the layout
 * manager is a LinearLayoutManager; any other manager gets no range calls.
 */
package com.app.core.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll events of a list with a LinearLayoutManager (or GridLayoutManager): start, the visible
 * range after each move, and end.
 */
public abstract class ScrollListener extends RecyclerView.OnScrollListener {

    private int lastState = RecyclerView.SCROLL_STATE_IDLE;

    protected abstract void onScrollStart();

    public abstract void onScrolled(int firstVisibleItem, int lastVisibleItem, int total);

    protected abstract void onScrollEnd();

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Idle, dragging, settling, idle gives one start and one end: the dragging-to-settling
        // step matches neither branch.
        if (lastState == RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_IDLE) {
            onScrollStart();
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
            onScrollEnd();
        }
        lastState = newState;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            onScrolled(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition(), lm.getItemCount());
        }
    }
}
