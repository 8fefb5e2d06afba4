/*
 * On the second cost screen, maps the recycler's pull-to-refresh to loadData(false) and its
 * load-more gesture to loadData(true).
 */
package com.melrimex.en.ui.seal;

import org.torbevo.list.recycler.XRecyclerView;

class SealCost2RefreshListener implements XRecyclerView.LoadingListener {
    final SealCostActivity2 activity;

    SealCost2RefreshListener(SealCostActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(false);
    }

    @Override
    public void onLoadMore() {
        activity.loadData(true);
    }
}
