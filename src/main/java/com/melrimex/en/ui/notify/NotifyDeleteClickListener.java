/*
 * Deletes one notification from the row popup. It marks the notification read by msgId, removes
 * the row by id, and posts a NotifyDeleteEvent so the list activity reloads. It then dismisses the
 * adapter's current popup; the null check covers a click with no popup stored.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.en.model.NotifyModel;
import com.melrimex.en.ui.event.NotifyDeleteEvent;

import org.greenrobot.eventbus.EventBus;

class NotifyDeleteClickListener implements View.OnClickListener {

    final NotifyAdapter owner;
    final NotifyModel model;

    NotifyDeleteClickListener(NotifyAdapter owner, NotifyModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NotifyDatabase.NotifyDao.markReadByMsgId(model.getMsgId());
        NotifyDatabase.NotifyDao.deleteById(model.getId());
        EventBus.getDefault().post(new NotifyDeleteEvent());
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
        }
    }
}
