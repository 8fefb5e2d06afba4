package com.app.core.scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells which way a list moves: onScrolledDown when the content moves on towards its end,
 * onScrolledUp when it moves back towards its start; plus the visible range after each move.
 */
public abstract class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    public abstract void onScrollPositionChanged(int firstVisibleItem, int lastVisibleItem, int total);

    protected abstract void onScrolledUp();

    protected abstract void onScrolledDown();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            onScrolledDown();
        } else if (dy < 0) {
            onScrolledUp();
        }
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            onScrollPositionChanged(lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition(), lm.getItemCount());
        }
    }
}
