/*
 * Handles each frame the video decoder outputs. An end-of-stream frame stops the video encoder,
 * while any other frame is counted and then held until the transcoder grants the next one through
 * frameLock, and reverse runs also report progress. After either branch, every call checks for low
 * memory during reverse and for cancellation.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import com.qiniu.pili.droid.shortvideo.codec.VideoCodec;
import com.qiniu.pili.droid.shortvideo.util.Logger;

import java.nio.ByteBuffer;

class VideoFrameHandler implements VideoCodec.FrameOutputListener {
    final TranscoderCore transcoder;

    VideoFrameHandler(TranscoderCore transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public void onFrameOutput(ByteBuffer data, int offset, long timestamp, long timestampUs, boolean eos) {
        if (eos) {
            Logger.transcoderLogger.info("ShortVideoTranscoderCore",
                    "received eos frame, mark video encoder to stop.");
            transcoder.videoEncoder.stop();
        } else {
            Logger.transcoderLogger.debug("ShortVideoTranscoderCore", "extracted video frame count: " +
                    ++transcoder.extractedFrames + " timestampUs " + timestamp);

            // wait until the next frame may be extracted
            synchronized (transcoder.frameLock) {
                // Loops rather than waiting once, so a wake-up without frameAvailable set keeps
                // the thread waiting, and an interrupt is printed before the wait resumes.
                while (!transcoder.frameAvailable) {
                    try {
                        transcoder.frameLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Consumes the grant, so the next frame waits for a new one.
                transcoder.frameAvailable = false;
            }
            if (transcoder.reverse) {
                // A timestamp of 2500000 with a totalDuration of 10000000 reports 0.25.
                float progress = timestamp * 1.0f / transcoder.totalDuration;
                transcoder.saveVideoListener.onProgressUpdate(progress);
            }
        }

        if (transcoder.reverse && transcoder.isLowMemory()) {
            Logger.transcoderLogger.error("ShortVideoTranscoderCore", "low memory to reverse, process has been canceled !");
            transcoder.saveVideoListener.onFailed(15);
            transcoder.abort();
        }

        if (transcoder.cancelled) {
            Logger.transcoderLogger.info("ShortVideoTranscoderCore", "received cancel, mark video encoder to stop.");
            transcoder.stopVideoEncoder();
        }
    }
}
