/*
 * Handles the media picker's result. On RESULT_OK it parses the JSON "data" extra into one
 * ThumbModel, replaces the whole thumbs list with it and passes the list to onMediaPicked. Any
 * other result code only refreshes the mode UI.
 */
package com.melrimex.en.ui.feedback;

import android.app.Activity;
import android.content.Intent;

import com.melrimex.en.ui.ActivityResultCallback;

import org.torbevo.JsonUtils;
import org.torbevo.model.ThumbModel;

class MediaPickResultCallback implements ActivityResultCallback {
    final BaseMediaEditActivity activity;

    MediaPickResultCallback(BaseMediaEditActivity baseMediaEditActivity) {
        this.activity = baseMediaEditActivity;
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK){
            String str = data.getStringExtra("data");
            ThumbModel model = JsonUtils.parseObject(str, ThumbModel.class);
            activity.thumbsd.clear();
            activity.thumbsd.add(model);

            activity.onMediaPicked(activity.thumbsd);
        }else{
            activity.refreshMode();
        }
    }
}
