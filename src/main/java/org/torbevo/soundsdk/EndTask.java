/*
 * Main-thread task that carries an end code and message to the owner's listener. The values are
 * captured when the task is created, because the task runs later through the main-thread handler.
 */
package org.torbevo.soundsdk;

class EndTask implements Runnable {

    final MainThreadListener owner;
    final int errorCode;
    final String message;

    EndTask(MainThreadListener owner, int errorCode, String message) {
        this.owner = owner;
        this.errorCode = errorCode;
        this.message = message;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onEnd(this.errorCode, this.message);
        }

    }
}
