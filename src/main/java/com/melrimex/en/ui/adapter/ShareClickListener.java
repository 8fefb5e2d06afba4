/*
 * Sends a tap on a post's share label to the SnsItemAdapter's OnItemActionListener, passing the
 * row position and the post captured when the row was bound.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.model.SnsItemModel;
import com.app.core.UICallback;

 class ShareClickListener extends UICallback {
    final SnsItemAdapter adapter;
    final int position;
    final SnsItemModel sns;

    ShareClickListener(SnsItemAdapter adapter, int position, SnsItemModel sns) {
        this.adapter = adapter;
        this.position = position;
        this.sns = sns;
    }

    @Override
    public void onClick(View view) {
        // The listener is read from the adapter at click time, not stored here.
        adapter.listener.onShare(position, sns);
    }
}
