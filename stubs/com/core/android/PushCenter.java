/*
 * Stand-in for the push front-end (com.core.android.PushCenter) over a push SDK that the tree does not hold and no
 * public registry serves. Only the members this project calls. The push service is a device-side service that is
 * not here: the tags and the alias the app registers are kept as the device's registration.
 */
package com.core.android;

import java.util.HashSet;
import java.util.Set;

public class PushCenter {

    public static final PushCenter INSTANCE = new PushCenter();

    private final Set<String> tags = new HashSet<>();
    private String alias;

    /** Replaces the tags this device is registered under. */
    public synchronized void setTags(Set<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
    }

    /** Sets the alias this device is registered under. */
    public synchronized void setAlias(String alias) {
        this.alias = alias;
    }
}
