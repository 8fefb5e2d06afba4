/*
 * Runs on the looper thread to pass a finished task's outcome to its owner's callback; success is
 * true exactly when no Throwable was caught.
 */
package org.torbevo.core;

class ResultPoster implements Runnable {
    final TaskRunnable owner;
    final Throwable error;
    final Object result;

    ResultPoster(TaskRunnable owner, Throwable error, Object result) {
        this.owner = owner;
        this.error = error;
        this.result = result;
    }

    @Override
    public void run() {
        if (owner.callback != null) {
            owner.callback.onResult(this.error == null, this.result, this.error);
        }
    }
}
