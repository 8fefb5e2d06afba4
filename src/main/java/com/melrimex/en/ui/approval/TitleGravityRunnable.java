/*
 * Aligns a detail subtitle after layout: text that wraps onto more than one line gets left
 * gravity, and a single line gets right gravity.
 */
package com.melrimex.en.ui.approval;

import android.view.Gravity;
import android.widget.TextView;

class TitleGravityRunnable implements Runnable {
    final ApprovalDetailActivity activity;
    final TextView tvSubTitle;

    TitleGravityRunnable(ApprovalDetailActivity activity, TextView tvSubTitle) {
        this.activity = activity;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    public void run() {
        if (tvSubTitle.getLineCount() > 1) {
            tvSubTitle.setGravity(Gravity.LEFT);
        } else {
            tvSubTitle.setGravity(Gravity.RIGHT);
        }
    }
}
