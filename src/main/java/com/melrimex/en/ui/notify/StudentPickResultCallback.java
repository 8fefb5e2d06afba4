/*
 * Receives the picker's result, stores it as the activity's studentNos and re-checks the submit
 * button. The button stays disabled while studentNos is blank.
 */
package com.melrimex.en.ui.notify;

import android.content.Intent;

import com.melrimex.en.ui.ActivityResultCallback;

class StudentPickResultCallback implements ActivityResultCallback {

    final StudentPickClickListener owner;

    StudentPickResultCallback(StudentPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        // The picker also reports every dismiss, with null data (see student/DialogDismissListener).
        if (data == null) return;
        // A missing data extra yields null, which refreshSubmitButton treats as blank.
        String studentNos = data.getStringExtra("data");
        owner.activity.studentNos = studentNos;
        owner.activity.refreshSubmitButton();
    }
}
