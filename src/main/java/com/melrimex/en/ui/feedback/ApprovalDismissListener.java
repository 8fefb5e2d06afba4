/*
 * When the success alert for a makeup-lesson review is dismissed, this listener sends the editing
 * activity through its back-press handling to leave the form.
 */
package com.melrimex.en.ui.feedback;

import android.content.DialogInterface;

class ApprovalDismissListener implements DialogInterface.OnDismissListener {
    final ApprovalSubmitCallback holder;

    ApprovalDismissListener(ApprovalSubmitCallback holder){
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        holder.activity.onBackPressed();
    }
}
