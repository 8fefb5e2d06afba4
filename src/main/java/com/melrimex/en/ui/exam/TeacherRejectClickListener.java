/*
 * Forwards a click to WorkPreviewTeacherActivity.reject and holds no other state.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

import com.app.core.UICallback;

class TeacherRejectClickListener extends UICallback {
    final WorkPreviewTeacherActivity activity;

    TeacherRejectClickListener(WorkPreviewTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reject();
    }
}
