/*
 * Forwards the share action of a feed item in SnsItemAdapter to SnsListActivity.share, which opens
 * the share dialog for that item.
 */
package com.melrimex.en.ui.sns;

import com.melrimex.en.model.SnsItemModel;
import com.melrimex.en.ui.adapter.SnsItemAdapter;

class SnsItemShareListener implements SnsItemAdapter.OnItemActionListener {
    final SnsListActivity activity;

    SnsItemShareListener(SnsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShare(int pos, SnsItemModel item) {
        activity.share(item);
    }
}
