/*
 * Click callback bound to a CourseLessonItemAdapter whose onClick body is empty, so a tap runs no
 * code from this class.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.app.core.UICallback;

class CourseLessonEmptyClickListener extends UICallback {
    final CourseLessonItemAdapter adapter;

    CourseLessonEmptyClickListener(CourseLessonItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }
}
