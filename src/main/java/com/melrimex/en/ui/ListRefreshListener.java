/*
 * Forwards the paged presenter's events to the fragment's loadData: true for refresh and false for
 * load more.
 */
package com.melrimex.en.ui;

import com.app.core.PagedListPresenter;

class ListRefreshListener implements PagedListPresenter.PagingListener {
	
	final StuMainFragment fragment;

	ListRefreshListener(StuMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.loadData(true);
	}

	@Override
	public void onLoadMore() {
		fragment.loadData(false);
	}
}
