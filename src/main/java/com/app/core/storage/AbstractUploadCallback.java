/*
 * Makes onMessage a final no-op, so subclasses never receive message events.
 */
package com.app.core.storage;

public abstract class AbstractUploadCallback extends EmptyUploadCallback {

    @Override
    public final void onMessage(String msg) {
    }

}
