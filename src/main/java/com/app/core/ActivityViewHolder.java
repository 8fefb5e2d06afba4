/*
 * Abstract base that keeps an activity and its root view so subclasses can find child views inside
 * that root.
 */
package com.app.core;

import android.app.Activity;
import android.view.View;

public abstract class ActivityViewHolder {
    private Activity activity;
    private View view;

    public ActivityViewHolder(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * The return type is inferred at the call site, so asking for the wrong View type fails there
     * with ClassCastException.
     */
    public <T extends View> T findView(int id) {
        return view.findViewById(id);
    }
}
