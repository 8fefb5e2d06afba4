package org.torbevo.list.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter given to setAdapter is shown between
 * a header part (the refresh header, then the views of addHeaderView) and a load-more footer, so
 * adapter positions of the items start after the headers.
 */
public class XRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 3;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private boolean noMore = false;
    private LoadingListener mLoadingListener;
    private float mLastY = -1;

    private final RefreshHeader mRefreshHeader;
    private final LoadingMoreFooter mFootView;
    private final FixedViewAdapter mHeaderAdapter;
    private final FixedViewAdapter mFooterAdapter;
    private Adapter<?> mAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        mHeaderAdapter = new FixedViewAdapter();
        mHeaderAdapter.addView(mRefreshHeader);
        mFooterAdapter = new FixedViewAdapter();
        mFooterAdapter.addView(mFootView);
        // No layout manager in XML: a vertical list, as ListBuilder sets up anyway.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * In a grid the headers and the footer fill a whole row; the items keep the grid's own span
     * sizes, counted from the first item.
     */
    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup items = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int item = position - mHeaderAdapter.getItemCount();
                    boolean fixed = item < 0 || mAdapter == null || item >= mAdapter.getItemCount();
                    return fixed ? grid.getSpanCount() : items.getSpanSize(item);
                }
            });
        }
    }

    public void addHeaderView(View view) {
        mHeaderAdapter.addView(view);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Starts a refresh as a pull would: the header shows "refreshing" and the listener's onRefresh
     * runs. Does nothing while refresh is disabled or no listener is set.
     */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        noMore = false;
    }

    /**
     * With true, scrolling to the end starts no more load-more until a refresh completes or
     * setNoMore(false) is called.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        ConcatAdapter wrap = new ConcatAdapter(mHeaderAdapter, adapter, mFooterAdapter);
        super.setAdapter(wrap);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled || noMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            return;
        }
        int itemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        int total = layoutManager.getItemCount();
        // The last row (the footer, or the last item just above it) is on screen, there are rows
        // to follow, and no refresh runs.
        if (layoutManager.getChildCount() > 0 && itemCount > 0
                && lastVisibleItemPosition >= total - 2
                && mRefreshHeader.getState() != RefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null
                        && mRefreshHeader.getState() != RefreshHeader.STATE_REFRESHING
                        && (deltaY > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null) {
                    if (mRefreshHeader.releaseAction()) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }
}
