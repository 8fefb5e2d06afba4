/*
 * Subclass of StatusViewConfig that passes its two arguments straight through and adds nothing.
 */
package org.torbevo.view;

import android.view.View;

/**
 * Older name of StatusViewConfig.
 */
public class StatusView extends StatusViewConfig {
    public StatusView(int layoutId, View.OnClickListener clickListener) {
        super(layoutId, clickListener);
    }
}
