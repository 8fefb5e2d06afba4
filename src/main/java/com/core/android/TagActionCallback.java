/*
 * Callback that handles only tag results; the alias and push hooks are final no-ops. seq comes
 * from setSeq, stays 0 until it is called, and onTagAction passes it to PushCenter.removeCallback.
 */
package com.core.android;

import com.core.android.model.PushMsgModel;

import java.util.Set;

public abstract class TagActionCallback extends OnPushActionCallback {
    private int seq;

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public final void onAliasAction(String str) {
    }

    public void onTagAction(Set<String> set) {
        PushCenter.INSTANCE.removeCallback(this.seq);
    }

    public final void onPushAction(PushMsgModel pushMsgModel) {
    }
}
