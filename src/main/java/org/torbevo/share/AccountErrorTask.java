/*
 * Runs on the handler's thread, passes the failure and its message to the pending callback, and
 * then clears that callback; a callback must be set.
 */
package org.torbevo.share;

class AccountErrorTask implements Runnable {
    final AccessTokenFetcher owner;
    final Exception error;

    AccountErrorTask(AccessTokenFetcher owner, Exception e) {
        this.owner = owner;
        this.error = e;
    }


    @Override
    public void run() {
        ShareManager.getInstance().getCallback().onError(error, error.getMessage());
        ShareManager.getInstance().setCallback(null);
    }
}
