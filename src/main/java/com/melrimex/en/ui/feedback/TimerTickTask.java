/*
 * Timer task that advances the recording popup's second counter, then posts a TimerTextUpdater so
 * the label is updated through the handler.
 */
package com.melrimex.en.ui.feedback;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
    final AudioRecordPopActivity activity;
    TimerTickTask(AudioRecordPopActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.second++;
        activity.handler.post(new TimerTextUpdater(this));
    }
}
