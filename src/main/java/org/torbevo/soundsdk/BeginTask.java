/*
 * Main-thread task that forwards the begin event to the owner's listener, if one is set.
 */
package org.torbevo.soundsdk;

class BeginTask implements Runnable {

    final MainThreadListener owner;

    BeginTask(MainThreadListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onBegin();
        }

    }
}
