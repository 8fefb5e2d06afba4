/*
 * Uploads one speech-recognition result as pretty-printed JSON when AsyncExecutor runs the task.
 */
package com.melrimex.en.ui.exam;

import com.app.core.storage.OssUploadHelper;

import org.torbevo.JsonUtils;
import org.torbevo.core.AsyncExecutor;
import org.json.JSONObject;

class UploadLogTask implements AsyncExecutor.Task {
    final SoundRecordCallback owner;
    final JSONObject json;

    UploadLogTask(SoundRecordCallback owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public Object run() {
        // The key uses the current time in milliseconds, so two results uploaded in the same
        // millisecond would share a key.
        OssUploadHelper.uploadObject("pingus", "cdn/log3/" + System.currentTimeMillis() + ".json", JsonUtils.toPrettyJsonString(JsonUtils.parseAssocArray(json.toString())));
        return null;
    }
}
