/*
 * Connects a multi-track audio mixer to the transcoder's audio encoder. Each mixed block is
 * encoded, and both completion and failure stop the encoder, so the audio encode path ends either
 * way.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import com.qiniu.pili.droid.shortvideo.util.Logger;
import com.qiniu.pili.droid.shortvideo.process.audio.MultiAudioMixer;

import java.nio.ByteBuffer;

class AudioMixerCallback implements MultiAudioMixer.OnAudioMixListener {
    final TranscoderCore transcoder;

    AudioMixerCallback(TranscoderCore transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onAudioMixed(byte[] data, long offset) {
        // The whole array is encoded, and offset is passed in encode's timestamp position.
        transcoder.audioEncoder.encode(ByteBuffer.wrap(data), data.length, offset);
    }

    @Override
    public void onMixCompleted() {
        transcoder.audioEncoder.stop();
    }

    @Override
    public void onMixFailed(int error) {
        Logger.audioLogger.warn("multi audio mix failed error : " + error);
        transcoder.audioEncoder.stop();
    }
}
