/*
 * After playback has begun, each click turns the player's texture view 90 degrees further,
 * wrapping to the base angle mRotate once it is 270 past it.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final SampleControlVideo video;
    RotateClickListener(SampleControlVideo video){
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!video.mHadPlay) {
            return;
        }

        // With mRotate 0, successive clicks give 90, 180, 270, then 0 again.
        if (video.mTextureView.getRotation() - video.mRotate == 270) {
            video.mTextureView.setRotation(video.mRotate);
        } else {
            video.mTextureView.setRotation(video.mTextureView.getRotation() + 90);
        }
        video.mTextureView.requestLayout();
    }
}
