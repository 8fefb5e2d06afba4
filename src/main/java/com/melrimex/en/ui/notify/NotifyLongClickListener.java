/*
 * On a long press of a notification row, this triggers a short vibration. It then asks the adapter
 * to show the delete popup for that row's model, anchored to the row's itemView and placed at the
 * touch point NotifyTouchListener recorded.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.melrimex.en.model.NotifyModel;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.AdapterItemView;

class NotifyLongClickListener implements View.OnLongClickListener {

    final NotifyAdapter owner;
    final AdapterItemView holder;
    final NotifyModel model;

    NotifyLongClickListener(NotifyAdapter owner, AdapterItemView holder, NotifyModel model) {
        this.owner = owner;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean onLongClick(View v) {
        CoreUtils.vibrate2(100L);
        owner.showPopup(holder.itemView, model);
        // Returning true consumes the long click, so no normal item click follows on release.
        return true;
    }
}
