/*
 * Receives the outcome of a share started by ShareDialogListener. The success, error, cancel and
 * account-info callbacks are all empty, so nothing reacts to how a share ends.
 */
package com.melrimex.en.ui.sns;

import org.torbevo.social.callback.LoginCallback;
import org.torbevo.social.model.SocialAccountInfo;

class ShareResultListener implements LoginCallback {
    final ShareDialogListener parent;

    ShareResultListener(ShareDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e, String message) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onAccountInfo(SocialAccountInfo info) {

    }
}
