/*
 * Click handler for the close control of LessonIntroPopActivity; a click dismisses the popup
 * activity.
 */
package com.melrimex.en.ui.course;

import android.view.View;

import com.app.core.UICallback;

class LessonIntroCloseListener extends UICallback {
    final LessonIntroPopActivity activity;

    LessonIntroCloseListener(LessonIntroPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismiss();
    }
}
