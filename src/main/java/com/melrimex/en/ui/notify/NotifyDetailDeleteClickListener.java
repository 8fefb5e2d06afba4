/*
 * Handles the delete button on the detail screen. It removes the notification by id and posts a
 * NotifyDeleteEvent; the detail activity answers that event by going back, and the list activity
 * by reloading. Unlike the popup delete, this does no mark-read step.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.melrimex.teacher.NotifyDatabase;
import com.melrimex.en.model.NotifyModel;
import com.melrimex.en.ui.event.NotifyDeleteEvent;

import org.greenrobot.eventbus.EventBus;

class NotifyDetailDeleteClickListener implements View.OnClickListener {

    final StuNotifyDetailActivity activity;
    final NotifyModel model;

    NotifyDetailDeleteClickListener(StuNotifyDetailActivity activity, NotifyModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NotifyDatabase.NotifyDao.deleteById(model.getId());
        EventBus.getDefault().post(new NotifyDeleteEvent());
    }
}
