/*
 * Handles the source audio decoder's reported output format. It copies the source track's bitrate
 * into that format when the decoder left it out, and hands the format to the transcoder under
 * audioFormatLock. It then notifies the transcoder and, when a target format exists, starts the
 * audio encoder feeding an AudioEncodeSink.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import android.media.MediaFormat;

import com.qiniu.pili.droid.shortvideo.codec.VideoCodec;
import com.qiniu.pili.droid.shortvideo.util.Logger;

class AudioDecoderCallback implements VideoCodec.AudioFormatListener {
    final MediaFormat sourceFormat;
    final MediaFormat targetFormat;
    final TranscoderCore transcoder;

    AudioDecoderCallback(TranscoderCore transcoder, MediaFormat srcFormat, MediaFormat dstFormat) {
        this.transcoder = transcoder;
        sourceFormat = srcFormat;
        targetFormat = dstFormat;
    }

    @Override
    public void onFormatChanged(MediaFormat audioFormat) {
        // A null format skips the bitrate copy but is still stored, signalled and passed on below.
        if (audioFormat != null && !audioFormat.containsKey("bitrate") &&
                sourceFormat.containsKey("bitrate")) {
            audioFormat.setInteger("bitrate", sourceFormat.getInteger("bitrate"));
        }
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","got src audio decoder format: " + audioFormat);
        synchronized (transcoder.audioFormatLock) {
            transcoder.audioDecoderFormat = audioFormat;
            transcoder.audioFormatLock.notify();
        }
        transcoder.onAudioDecoderFormat(audioFormat);
        if (targetFormat != null) {
            transcoder.startAudioEncoder(targetFormat, transcoder.new AudioEncodeSink());
        }
    }
}
