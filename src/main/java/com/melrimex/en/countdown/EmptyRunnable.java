package com.melrimex.en.countdown;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Posted while the text view has no width yet: runs the same setExpandableText call again after the
 * next layout pass, with the width the view has then.
 */
class EmptyRunnable implements Runnable {
    final Activity activity;
    final String text;
    final TextView tv;
    final ImageView arrowView;

    EmptyRunnable(Activity activity, String text, TextView tv, ImageView arrowView) {
        this.activity = activity;
        this.text = text;
        this.tv = tv;
        this.arrowView = arrowView;
    }

    @Override
    public void run() {
        AppHelper.setExpandableText(activity, text, tv, tv.getWidth(), arrowView);
    }
}
