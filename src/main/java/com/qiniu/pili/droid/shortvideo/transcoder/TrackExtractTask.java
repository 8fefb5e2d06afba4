/*
 * Prepares the core's extractor and drives one transcode pass. It selects the given track, records
 * its format as the video format and seeks to the start time, then settles audio handling before
 * calling transcodeVideo with the offsets and limit. Video-only sources are muxed without audio
 * handling and return early, while reverse and noAudio runs proceed without audio. When an audio
 * format is found, the audio decoder is started first so audio frames flow while the video is
 * transcoded.
 */
package com.qiniu.pili.droid.shortvideo.transcoder;

import android.media.MediaFormat;

import com.qiniu.pili.droid.shortvideo.util.Logger;
import com.qiniu.pili.droid.shortvideo.util.MediaFormatUtils;

class TrackExtractTask implements Runnable {
    final TranscoderCore core;
    final int trackIndex;
    final int startOffset;
    final int endOffset;
    final int limit;

    TrackExtractTask(TranscoderCore core, int trackIndex, int startOffset, int endOffset, int limit) {
        this.core = core;
        this.trackIndex = trackIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.limit = limit;
    }

    @Override
    public void run() {
        core.extractor.selectTrack(trackIndex);
        MediaFormat srcAudioFormat;
        core.videoFormat = core.extractor.getTrackFormat(trackIndex);
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","extracted src video format: " +
                core.videoFormat);
        core.extractor.seekTo(core.startTimeUs, 0);

        core.extractor.seekTo(core.startTimeUs, 0);

        if (!core.reverse) {
            if (core.isVideoOnly()) {
                core.muxVideoOnly();
                core.transcodeVideo(startOffset, endOffset, limit);
                return;
            }

            if (!core.noAudio) {
                core.audioTrackIndex = MediaFormatUtils.findAudioTrack(core.mediaSource);
                core.audioFormat = MediaFormatUtils.getAudioFormat(core.audioTrackIndex);
                srcAudioFormat = core.audioFormat;
                // A null result from getAudioFormat leaves srcAudioFormat null, so the run
                // continues without audio even though noAudio is false.
                if (srcAudioFormat != null) {
                    Logger.transcoderLogger.info("ShortVideoTranscoderCore", "extracted src audio format: " + srcAudioFormat);
                }
            } else {
                srcAudioFormat = null;
            }
            // Reached on every non-reverse run that is not video-only, whether or not audio was
            // found.
            if(core.errorHandler != null){
                core.errorHandler.cancel();
            }
        } else {
            srcAudioFormat = null;
        }
        if (srcAudioFormat != null) {
            core.startAudioDecoder(srcAudioFormat, core.new AudioFrameSink(), null);
            Logger.transcoderLogger.info("ShortVideoTranscoderCore","start extracting src audio frames to reencode");
        } else {
            Logger.transcoderLogger.info("ShortVideoTranscoderCore","dst file will have no audio");
        }
        core.transcodeVideo(startOffset, endOffset, limit);
        Logger.transcoderLogger.info("ShortVideoTranscoderCore","transcode -");
    }
}
