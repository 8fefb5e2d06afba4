/*
 * Begins a recording. It shows the recording panel and hides the start button so the button cannot
 * be pressed again. It then starts the recorder and the countdown timer.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import com.app.core.UICallback;

class StartRecordClickListener extends UICallback {
    final AudioRecordPopActivity activity;
    final View recordingPanel;
    final View startButton;
    StartRecordClickListener(AudioRecordPopActivity activity, View recordingPanel, View startButton) {
        this.activity = activity;
        this.recordingPanel = recordingPanel;
        this.startButton = startButton;
    }

    @Override
    public void onClick(View v) {
        recordingPanel.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.GONE);
        // StopRecordClickListener undoes these two calls in reverse order: timer first, then
        // recorder.
        activity.startRecord();
        activity.startTimer();
    }
}
