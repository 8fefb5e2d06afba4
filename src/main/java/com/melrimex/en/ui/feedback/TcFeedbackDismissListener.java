/*
 * When the teacher feedback success alert is dismissed, this listener routes TcFeedBackActivity
 * through its back-press handling to leave the form.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

class TcFeedbackDismissListener implements DialogInterface.OnDismissListener {
    final TcFeedbackSubmitCallback holder;
    TcFeedbackDismissListener(TcFeedbackSubmitCallback holder){
        this.holder = holder;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.activity.onBackPressed();
    }
}
