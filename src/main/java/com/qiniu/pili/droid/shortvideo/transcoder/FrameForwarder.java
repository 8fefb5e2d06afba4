/*
 * Receives the frames a SpeedController releases and passes each one, with its size and adjusted
 * timestamp, to the audio encoder of the owner's transcoder.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import java.nio.ByteBuffer;

class FrameForwarder implements SpeedController.FrameListener {
    final TranscoderWrapper owner;

    FrameForwarder(TranscoderWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void onFrame(ByteBuffer data, int size, long timestamp) {
        owner.transcoder.audioEncoder.encode(data, size, timestamp);
    }
}
