/*
 * Requests the orientation opposite to the activity's isFullScreen flag. The resizing and the flag
 * update happen in TestVideoViewActivity4's onConfigurationChanged.
 */
package com.melrimex.en.test.video;

import android.content.pm.ActivityInfo;
import android.view.View;

class ScreenOrientationClickListener implements android.view.View.OnClickListener {
    final TestVideoViewActivity4 activity;

    ScreenOrientationClickListener(final TestVideoViewActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setRequestedOrientation(activity.isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    }
}
