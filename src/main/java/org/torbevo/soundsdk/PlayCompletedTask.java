/*
 * Main-thread task that forwards the playback-completed event to the owner's listener, if one is
 * set.
 */
package org.torbevo.soundsdk;

class PlayCompletedTask implements Runnable {

    final MainThreadListener owner;

    PlayCompletedTask(MainThreadListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onPlayCompeleted();
        }

    }
}
