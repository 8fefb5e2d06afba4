/*
 * Each tick adds a fixed 100 ms to AmrRecorder's elapsedTime, matching the interval start passes,
 * and queues a volume update.
 */
package org.torbevo.audio;

class RecorderTickTimer extends TickTimer{

    final AmrRecorder amrRecorder;

    RecorderTickTimer(AmrRecorder amrRecorder, int interval) {
        super(interval);
        this.amrRecorder = amrRecorder;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        amrRecorder.elapsedTime += 100;
        amrRecorder.postVolumeUpdate();
    }
}
