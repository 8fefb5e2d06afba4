/*
 * Forwards a grid cell click to the adapter's image-selected listener, passing the ThumbModel
 * bound when this listener was created.
 */
package org.torbevo.imagepicker;

import android.view.View;

import org.torbevo.model.ThumbModel;

class ThumbClickListener2 implements View.OnClickListener {
    final VideoGridViewAdapter adapter;
    final ThumbModel model;

    ThumbClickListener2(VideoGridViewAdapter adapter, ThumbModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at click time, so one set after binding still receives
        // the click.
        if (adapter.onImgSelectedListener != null) {
            adapter.onImgSelectedListener.onImgSelected(model);
        }
    }
}
