package org.torbevo.view;

import android.view.View;

/**
 * One status of a StatusViewManager: the layout shown for it and an optional click listener on
 * that layout's root (for example "tap to retry").
 */
public class StatusViewConfig {

    public final int layoutId;
    public final View.OnClickListener clickListener;

    public StatusViewConfig(int layoutId, View.OnClickListener clickListener) {
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }
}
