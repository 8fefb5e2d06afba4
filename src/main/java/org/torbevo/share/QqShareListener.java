/*
 * Relays the QQ SDK's share result to ShareManager's pending LoginCallback. Each handler acts only
 * while a callback is pending, reports one event, and then clears both the callback and the stored
 * Tencent pair. After that, a repeated or late event is ignored and ShareManager stops forwarding
 * activity results.
 */
package org.torbevo.share;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

    final QqShare owner;

    QqShareListener(QqShare qqShare) {
        this.owner = qqShare;
    }


    @Override
    public void onError(UiError qqError) {
        if (ShareManager.getInstance().getCallback() != null) {
            // Logs the error fields, reports the error's detail, then drops the pending callback
            // and the Tencent pair.
            ShareLog.logError("social", "出错：" + qqError.errorCode + ", " + qqError.errorMessage);
            ShareManager.getInstance().getCallback().onError(null, qqError.errorDetail);
            ShareManager.getInstance().setCallback(null);
            ShareManager.getInstance().setQqTencent(null, null);
        }
    }


    @Override
    public void onComplete(Object o) {
        // Success reports no result data; the SDK's response object is not read.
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
