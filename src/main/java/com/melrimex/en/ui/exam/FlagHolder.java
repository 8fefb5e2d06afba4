/*
 * Immutable wrapper for one boolean flag, fixed at construction.
 */
package com.melrimex.en.ui.exam;

public class FlagHolder {
    private boolean enabled = true;

    public FlagHolder(boolean val){
        this.enabled = val;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
