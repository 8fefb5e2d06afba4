/*
 * Delete-button callback from FeedbackImageAdapter. On click it posts to the default EventBus an
 * ImageDeleteEvent carrying true and the row position fixed at bind time, and removes nothing
 * itself.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.app.core.UICallback;

import org.torbevo.image.ImageDeleteEvent;
import org.greenrobot.eventbus.EventBus;

class ImageDeleteClickListener extends UICallback {
    final FeedbackImageAdapter adapter;
    final int position;

    ImageDeleteClickListener(FeedbackImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ImageDeleteEvent(position, true));
    }
}
