/*
 * Stand-in for the Tencent QQ open SDK (com.tencent.tauth), which no public registry serves.
 * Only the members this project calls. The QQ app is a device: see Tencent.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
