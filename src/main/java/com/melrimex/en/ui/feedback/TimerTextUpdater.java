/*
 * Posted to the activity's handler on each tick. It shows the seconds left out of 60 in red, and
 * at second 60 it calls onTimeExpired. Example: at second 45 it shows 15.
 */
package com.melrimex.en.ui.feedback;

import android.widget.TextView;

import com.melrimex.teacher.R;

import org.torbevo.ViewUtils;

class TimerTextUpdater implements Runnable {
    final TimerTickTask timerTask;
    TimerTextUpdater(TimerTickTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        ((TextView)timerTask.activity.id(R.id.tv_time))
                .setText(ViewUtils.buildSpannable("剩余<font color='#C5001E' size='14'>" + (60 - timerTask.activity.second) + "</font>s"));
        if (timerTask.activity.second == 60) {
            timerTask.activity.onTimeExpired();
        }
    }
}
