/*
 * Logs each save outcome (success path, progress value, failure code and cancellation) and changes
 * no transcoder state, so it acts as a listener that only records events.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import com.qiniu.pili.droid.shortvideo.SaveVideoListener;
import com.qiniu.pili.droid.shortvideo.util.Logger;

class SaveVideoCallback implements SaveVideoListener {
    final TranscoderCore transcoder;

    SaveVideoCallback(TranscoderCore transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onSuccess(String path) {
        Logger.transcoderLogger.info("ShortVideoTranscoderCore", "onSaveVideoSuccess: " + path);
    }

    @Override
    public void onProgressUpdate(float progress) {
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","onProgressUpdate: " + progress);
    }

    /**
     * The error code is logged at info level, the same as the other events.
     */
    @Override
    public void onFailed(int error) {
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","onSaveVideoFailed: " + error);
    }

    @Override
    public void onCanceled() {
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","onSaveVideoCanceled");
    }
}
