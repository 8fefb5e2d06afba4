/*
 * Closes StudentPagerPopActivity when the bound view is clicked, without reporting any result
 * itself.
 */
package com.melrimex.en.ui.student;

import android.view.View;

import com.app.core.UICallback;

class DismissClickListener extends UICallback {
    final StudentPagerPopActivity activity;

    DismissClickListener(StudentPagerPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}
