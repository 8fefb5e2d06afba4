/*
 * Forwards a click to StudentSelectListActivity.onNextClick, which holds the next-step handling.
 */
package com.melrimex.en.ui.student;

import android.view.View;

import com.app.core.UICallback;

class NextClickListener extends UICallback {
    final StudentSelectListActivity activity;

    NextClickListener(StudentSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick();
    }
}
