/*
 * Back handler for HomeworkAssignOkActivity: it posts a HomeworkAssignBackEvent on the default
 * EventBus, then leaves the screen through onBackPressed, so subscribers hear of the return while
 * the activity still exists.
 */
package com.melrimex.en.ui.homework;

import android.view.View;

import com.melrimex.en.ui.event.HomeworkAssignBackEvent;
import com.app.core.UICallback;

import org.greenrobot.eventbus.EventBus;

class HomeworkAssignBackClickListener extends UICallback {
    final HomeworkAssignOkActivity activity;

    HomeworkAssignBackClickListener(HomeworkAssignOkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new HomeworkAssignBackEvent());
        activity.onBackPressed();
    }
}
