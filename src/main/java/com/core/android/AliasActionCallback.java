/*
 * Callback that handles only alias results: the tag and push hooks are final no-ops, and
 * onAliasAction asks PushCenter to remove the callback stored under this seq.
 */
package com.core.android;

import com.core.android.model.PushMsgModel;

import java.util.Set;

public abstract class AliasActionCallback extends OnPushActionCallback {
    /**
     * Set once by the constructor and used only as the key passed to PushCenter.removeCallback.
     */
    private int seq;

    public AliasActionCallback(int seq) {
        this.seq = seq;
    }

    public final void onTagAction(Set<String> set) {
    }

    public void onAliasAction(String str) {
        PushCenter.INSTANCE.removeCallback(this.seq);
    }

    public final void onPushAction(PushMsgModel pushMsgModel) {
    }
}
