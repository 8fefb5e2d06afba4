/*
 * Stand-in for the push front-end's callback type (com.core.android.OnPushActionCallback), part of the push SDK that
 * the tree does not hold (see PushCenter). Only the members this project calls or overrides.
 */
package com.core.android;

import com.core.android.model.PushMsgModel;

import java.util.Set;

/**
 * Registered with PushCenter.addCallback: hears the results of setting tags and alias, and the messages pushed to
 * this device.
 */
public abstract class OnPushActionCallback {

    public abstract void onTagAction(Set<String> tags);

    public abstract void onAliasAction(String alias);

    public abstract void onPushAction(PushMsgModel msg);
}
