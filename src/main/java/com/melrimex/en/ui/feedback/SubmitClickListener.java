/*
 * Starts submission from the edit form. A blank comment stops it. In image mode the current
 * thumbnails are copied into thumbsd. compress then carries on.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;

import org.torbevo.core.CoreUtils;

class SubmitClickListener implements View.OnClickListener {
    final BaseMediaEditActivity activity;
    SubmitClickListener(BaseMediaEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A blank or whitespace-only comment ends the click silently, without a message.
        if (CoreUtils.isBlank(activity.et_content.getText().toString())) {
            return;
        }

        // mode 1：图片
        if (activity.mode == 1) {
            // Clearing before addAll makes thumbsd match the adapter's current list rather than
            // adding to earlier entries.
            activity.thumbsd.clear();
            activity.thumbsd.addAll(activity.addWrapper.getThumbs());
        }
        activity.compress();
    }
}
