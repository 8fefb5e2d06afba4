/*
 * Runs on MainThreadCallback's handler thread and passes the posted text to the wrapped callback's
 * onMessage.
 */
package com.app.core.storage;

class FailureRunnable implements Runnable {

    final MainThreadCallback owner;
    final String msg;

    FailureRunnable(MainThreadCallback owner, String msg){
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        owner.callback.onMessage(msg);
    }
}
