/*
 * Main-thread task that forwards a volume value to the owner's listener. The value is captured at
 * post time.
 */
package org.torbevo.soundsdk;

class VolumeTask implements Runnable {

    final MainThreadListener owner;
    final int volume;

    VolumeTask(MainThreadListener owner, int volume) {
        this.owner = owner;
        this.volume = volume;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onUpdateVolume(this.volume);
        }

    }
}
