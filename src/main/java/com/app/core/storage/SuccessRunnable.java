/*
 * Calls the wrapped callback's onSuccess with the key once MainThreadCallback's handler runs it.
 */
package com.app.core.storage;

class SuccessRunnable implements Runnable{
    final MainThreadCallback owner;
    final String key;
    SuccessRunnable(MainThreadCallback owner, String key){
        this.owner = owner;
        this.key = key;
    }
    @Override
    public void run() {
        owner.callback.onSuccess(key);
    }
}
