/*
 * Posted to the main looper by AmrRecorder.start; tells the recorder's listener that recording has
 * begun.
 */
package org.torbevo.audio;

class RecorderPreparedRunnable implements Runnable {

    final AmrRecorder amrRecorder;

    RecorderPreparedRunnable(AmrRecorder amrRecorder){
        this.amrRecorder = amrRecorder;

    }

    @Override
    public void run() {
        amrRecorder.listener.onPrepared();
    }
}
