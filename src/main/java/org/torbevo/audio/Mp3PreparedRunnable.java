/*
 * Runnable posted to the main looper by Mp3Recorder.start that tells the recorder's listener it is
 * prepared.
 */
package org.torbevo.audio;

class Mp3PreparedRunnable implements Runnable {

    final Mp3Recorder mp3Recorder;

    Mp3PreparedRunnable(Mp3Recorder mp3Recorder){
        this.mp3Recorder = mp3Recorder;

    }

    @Override
    public void run() {
        mp3Recorder.listener.onPrepared();
    }
}
