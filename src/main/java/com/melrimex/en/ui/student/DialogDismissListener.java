/*
 * When the dialog is dismissed, reports RESULT_CANCELED with a null intent to the activity's
 * callback, if one is set.
 */
package com.melrimex.en.ui.student;

import android.app.Activity;
import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final StudentPagerPopActivity activity;

    DialogDismissListener(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.callback != null) {
            activity.callback.onResult(Activity.RESULT_CANCELED, null);
        }
    }
}
