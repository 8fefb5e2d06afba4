/*
 * On the main looper, asks AmrRecorder for a level from 1 to 7 and hands it to the listener.
 */
package org.torbevo.audio;

class RecorderVolumeRunnable implements Runnable{

    final AmrRecorder amrRecorder;

    RecorderVolumeRunnable(AmrRecorder amrRecorder){
        this.amrRecorder = amrRecorder;
    }

    @Override
    public void run() {
        int level = amrRecorder.getVolumeLevel(7);
        amrRecorder.listener.onVolumeChanged(level);
    }
}
