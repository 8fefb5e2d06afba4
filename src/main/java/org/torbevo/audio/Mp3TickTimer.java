/*
 * Each tick adds a fixed 100 ms to Mp3Recorder's elapsedTime, matching start's interval, and
 * queues a volume update.
 */
package org.torbevo.audio;

class Mp3TickTimer extends TickTimer{

    final Mp3Recorder mp3Recorder;

    Mp3TickTimer(Mp3Recorder mp3Recorder, int interval) {
        super(interval);
        this.mp3Recorder = mp3Recorder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mp3Recorder.elapsedTime += 100;
        mp3Recorder.postVolumeUpdate();
    }
}
