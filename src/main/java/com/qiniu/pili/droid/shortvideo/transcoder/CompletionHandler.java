/*
 * Publishes a codec's completion result to the transcoder under completionLock. It stores the code
 * before the completed flag and wakes one waiting thread while still holding the lock.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import com.qiniu.pili.droid.shortvideo.codec.VideoCodec;

class CompletionHandler implements VideoCodec.CompletionListener {
    final TranscoderCore transcoder;

    CompletionHandler(TranscoderCore transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onComplete(int result) {
        synchronized (transcoder.completionLock) {
            transcoder.completionCode = result;
            transcoder.completed = true;
            transcoder.completionLock.notify();
        }
    }
}
