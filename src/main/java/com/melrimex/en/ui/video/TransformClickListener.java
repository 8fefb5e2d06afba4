/*
 * After playback has begun, each click cycles the player's mTransformSize from 0 to 1 to 2 and
 * back to 0, then calls resolveTransform to apply it.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class TransformClickListener implements View.OnClickListener {
    final SampleControlVideo video;
    TransformClickListener(SampleControlVideo video){
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!video.mHadPlay) {
            return;
        }
        // Values outside 0 to 2 are left as they are, though resolveTransform still runs.
        if (video.mTransformSize == 0) {
            video.mTransformSize = 1;
        } else if (video.mTransformSize == 1) {
            video.mTransformSize = 2;
        } else if (video.mTransformSize == 2) {
            video.mTransformSize = 0;
        }
        video.resolveTransform();
    }
}
