/*
 * Click handler bound to one thumbnail's model. It forwards that model to the adapter's
 * onImgSelectedListener and does nothing when no listener is set.
 */
package org.torbevo.imagepicker;

import android.view.View;

import org.torbevo.model.ThumbModel;

class ThumbClickListener implements View.OnClickListener {
    final ImgGridViewAdapter adapter;
    final ThumbModel model;

    ThumbClickListener(ImgGridViewAdapter adapter, ThumbModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (adapter.onImgSelectedListener != null) {
            adapter.onImgSelectedListener.onImgSelected(model);
        }
    }
}
