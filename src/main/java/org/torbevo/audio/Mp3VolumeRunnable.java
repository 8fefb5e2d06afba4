/*
 * Runs on the main looper, asks Mp3Recorder for a volume level scaled by 7, and passes it to the
 * listener.
 */
package org.torbevo.audio;

class Mp3VolumeRunnable implements Runnable{

    final Mp3Recorder mp3Recorder;

    Mp3VolumeRunnable(Mp3Recorder mp3Recorder){
        this.mp3Recorder = mp3Recorder;
    }

    @Override
    public void run() {
        int level = mp3Recorder.getVolumeLevel(7);
        mp3Recorder.listener.onVolumeChanged(level);
    }
}
