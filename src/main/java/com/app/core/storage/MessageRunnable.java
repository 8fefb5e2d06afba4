/*
 * Carries both strings of an onComplete event to the handler thread, then calls the wrapped
 * callback's onComplete with them in the same order.
 */
package com.app.core.storage;

class MessageRunnable implements Runnable {

    final MainThreadCallback owner;
    final String msg1;
    final String msg2;

    MessageRunnable(MainThreadCallback owner, String msg1, String msg2){
        this.owner = owner;
        this.msg1 = msg1;
        this.msg2 = msg2;
    }

    @Override
    public void run() {
        owner.callback.onComplete(msg1, msg2);
    }
}
