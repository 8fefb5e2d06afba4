/*
 * Sends the activity back whenever the success dialog is dismissed, using the activity held by the
 * owning HomeworkSubmitCallback.
 */
package com.melrimex.en.ui.exam;

import android.content.DialogInterface;

class ResultDialogDismissListener implements DialogInterface.OnDismissListener {
    final HomeworkSubmitCallback host;
    ResultDialogDismissListener(HomeworkSubmitCallback callback) {
        host=callback;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        host.activity.onBackPressed();
    }
}
