/*
 * Once the submit-success alert is dismissed, calls onBackPressed on the edit screen held by
 * ClassPerformSubmitCallback, leaving that screen after the user has seen the result.
 */
package com.melrimex.en.ui.perform;

import android.content.DialogInterface;

class ClassPerformDismissCallback implements DialogInterface.OnDismissListener {
    final ClassPerformSubmitCallback submitCallback;

    ClassPerformDismissCallback(ClassPerformSubmitCallback classPerformSubmitCallback) {
        submitCallback = classPerformSubmitCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        submitCallback.activity.onBackPressed();
    }
}
