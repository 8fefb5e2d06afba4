/*
 * Stand-in for the Qiniu PLDroidShortVideo SDK (com.qiniu.pili.droid.shortvideo), which is not
 * public. Only the members this project calls. Reads the video's properties with the platform's
 * MediaMetadataRetriever; a property the file doesn't give reads 0.
 */
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private int bitrate;
    private int width;
    private int height;
    private int rotation;
    private int frameRate;

    public PLMediaFile(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitrate = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            width = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            rotation = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            int frames = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT));
            int millis = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            frameRate = millis > 0 ? Math.round(frames * 1000f / millis) : 0;
        } catch (RuntimeException e) {
            // not readable as video: every property stays 0
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing left to free
            }
        }
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getVideoBitrate() {
        return bitrate;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoRotation() {
        return rotation;
    }

    /** The retriever is freed in the constructor, so nothing is left to release. */
    public void release() {
    }

    public int getVideoFrameRate() {
        return frameRate;
    }
}
