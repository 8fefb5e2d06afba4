/*
 * Pull-to-refresh and load-more handler that TcMyClassListSearchActivity2 gives its
 * PagedListPresenter; each callback starts another searchClasses request through the activity's
 * loadData.
 */
package com.melrimex.en.ui.enclass;

import com.app.core.PagedListPresenter;

//分页刷新和加载更多时用
    class SearchLoadListener implements PagedListPresenter.PagingListener {
        final TcMyClassListSearchActivity2 activity;

        SearchLoadListener(TcMyClassListSearchActivity2 activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.loadData(true);
        }

        @Override
        public void onLoadMore() {
            activity.loadData(false);
        }
    };
