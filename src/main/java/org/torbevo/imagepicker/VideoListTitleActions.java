/*
 * Handles the video list title bar: the right button returns the selected thumbnails as JSON under
 * the "data" extra, and the left button just finishes.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Intent;

import org.torbevo.JsonUtils;

class VideoListTitleActions extends MyTitleView.OnTitleClickListener {
    final VideoListActivity activity;

    VideoListTitleActions(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        super.onRightClick();

        // With no selection setResult is skipped, so the caller gets the default RESULT_CANCELED
        // unless a result was set earlier.
        if (activity.mSelectThumbs.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("data", JsonUtils.toJsonString(activity.mSelectThumbs));
            activity.setResult(Activity.RESULT_OK, intent);
        }

        activity.finish();
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }

    @Override
    public void onTitleClick() {
    }
}
