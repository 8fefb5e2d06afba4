/*
 * Receives the recorder's prepared and volume callbacks for the audio popup. Both handlers leave
 * the screen unchanged.
 */
package com.melrimex.en.ui.feedback;

import org.torbevo.audio.RecorderListener;

class RecordProgressListener implements RecorderListener {
    final AudioRecordPopActivity activity;
    RecordProgressListener(AudioRecordPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }
}
