/*
 * Maps codec error codes to transcoder reactions. Code 20, logged as a decode exception, and any
 * unlisted code both go to handleError, differing only in the flag passed. Code 16 sets
 * unsupportedMultipleCodec, aborts and stops the video encoder instead of calling handleError.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import com.qiniu.pili.droid.shortvideo.codec.VideoCodec;
import com.qiniu.pili.droid.shortvideo.util.Logger;

class CodecErrorHandler implements VideoCodec.CodecErrorListener {
    final TranscoderCore transcoder;

    CodecErrorHandler(TranscoderCore transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onError(int error) {
        switch (error) {
            case 20:
                Logger.transcoderLogger.warn("ShortVideoTranscoderCore","decode exception!");
                transcoder.handleError(error, false);
                break;
            case 16:
                Logger.transcoderLogger.warn("ShortVideoTranscoderCore", "not support multiple media codec!");
                transcoder.unsupportedMultipleCodec = true;
                transcoder.abort();
                transcoder.stopVideoEncoder();
                break;
            default:
                transcoder.handleError(error, true);
                break;
        }
    }
}
