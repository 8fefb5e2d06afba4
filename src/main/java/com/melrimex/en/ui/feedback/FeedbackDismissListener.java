/*
 * When the student feedback success alert is dismissed, this listener routes the feedback activity
 * through its back-press handling to leave the form.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    final StuFeedbackSubmitCallback holder;
    FeedbackDismissListener(StuFeedbackSubmitCallback holder){
        this.holder = holder;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.activity.onBackPressed();
    }
}
