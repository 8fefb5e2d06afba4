/*
 * Marks every stored notification read in the local database, then reloads the list activity so
 * the unread badges vanish from the rebuilt rows.
 */
package com.melrimex.en.ui.notify;

import android.view.View;

import com.melrimex.teacher.NotifyDatabase;

class MarkAllReadClickListener implements View.OnClickListener {

    final StuNotifyListActivity activity;

    MarkAllReadClickListener(StuNotifyListActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        NotifyDatabase.NotifyDao.markAllRead();
        activity.loadData(false);
    }
}
