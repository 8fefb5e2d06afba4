/*
 * Maps the Qzone share result from the Tencent SDK onto ShareManager's pending LoginCallback.
 * Errors are logged with their code and message and reported with the detail text, completion
 * calls onSuccess, and cancel calls onCancel. After reporting, each handler clears the callback
 * and the Tencent pair, and with no pending callback it does nothing.
 */
package org.torbevo.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Same lifecycle as QqShareListener; errors reach the callback's onError there too, with a null
 * exception and the error's c field as message.
 */
class QzoneShareListener implements IUiListener {

    final QzoneShare owner;

    QzoneShareListener(QzoneShare qzoneShare) {
        this.owner = qzoneShare;
    }
    @Override
    public void onError(UiError qqError) {
        // Because of this check, a second event that arrives after the callback was cleared does
        // nothing.
        if (ShareManager.getInstance().getCallback() != null) {
            ShareLog.logError("social", "出错：" + qqError.errorCode + ", " + qqError.errorMessage);
            ShareManager.getInstance().getCallback().onError(null, qqError.errorDetail);
            ShareManager.getInstance().setCallback(null);
            ShareManager.getInstance().setQqTencent(null, null);
        }
    }
    @Override
    public void onComplete(Object o) {
        if (ShareManager.getInstance().getCallback() != null) {
            ShareManager.getInstance().getCallback().onSuccess();
            ShareManager.getInstance().setCallback(null);
            ShareManager.getInstance().setQqTencent(null, null);
        }

    }
    @Override
    public void onCancel() {
        if (ShareManager.getInstance().getCallback() != null) {
            ShareManager.getInstance().getCallback().onCancel();
            ShareManager.getInstance().setCallback(null);
            ShareManager.getInstance().setQqTencent(null, null);
        }

    }
}
