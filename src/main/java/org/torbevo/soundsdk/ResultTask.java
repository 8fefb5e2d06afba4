/*
 * Main-thread task that delivers an evaluation result to the owner's listener. The JSONObject
 * reference is held until the main thread runs the task.
 */
package org.torbevo.soundsdk;

import org.json.JSONObject;

class ResultTask implements Runnable {

    final MainThreadListener owner;
    final JSONObject result;

    ResultTask(MainThreadListener owner, JSONObject result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onResult(this.result);
        }

    }
}
