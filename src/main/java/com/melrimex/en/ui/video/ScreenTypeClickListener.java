/*
 * After playback has begun, each click moves the player's mType one step through 0, 1, 2, 3, 4 and
 * back to 0, then calls resolveTypeUI to apply it.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class ScreenTypeClickListener implements View.OnClickListener {
    final SampleControlVideo video;
    ScreenTypeClickListener(SampleControlVideo video){
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        if (!video.mHadPlay) {
            return;
        }
        // A value outside 0 to 4 stays as it is, though resolveTypeUI still runs.
        if (video.mType == 0) {
            video.mType = 1;
        } else if (video.mType == 1) {
            video.mType = 2;
        } else if (video.mType == 2) {
            video.mType = 3;
        } else if (video.mType == 3) {
            video.mType = 4;
        } else if (video.mType == 4) {
            video.mType = 0;
        }
        video.resolveTypeUI();
    }
}
