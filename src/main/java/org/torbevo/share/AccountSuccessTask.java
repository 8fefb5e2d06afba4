/*
 * Runs on the handler's thread, hands the fetched account info to the pending callback through
 * onAccountInfo, and then clears that callback; a callback must be set.
 */
package org.torbevo.share;

import org.torbevo.social.model.SocialAccountInfo;

class AccountSuccessTask implements Runnable {

    final AccessTokenFetcher owner;
    final SocialAccountInfo info;

    AccountSuccessTask(AccessTokenFetcher owner, SocialAccountInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        ShareManager.getInstance().getCallback().onAccountInfo(info);
        ShareManager.getInstance().setCallback(null);

    }
}
