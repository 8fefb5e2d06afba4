/*
 * Click handler that forwards a tap to the student-selection activity's onNextClick step, holding
 * no state of its own.
 */
package com.melrimex.en.ui.perform;

import android.view.View;

import com.app.core.UICallback;

class NextClickListener extends UICallback {
    final StudentSelectListForClassPerformActivity activity;

    NextClickListener(StudentSelectListForClassPerformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onNextClick();
    }
}
