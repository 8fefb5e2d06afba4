package org.torbevo.video.info;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

/**
 * Reads duration (whole seconds), size, rotation and bitrate of a media file or url.
 * info() reads on a new thread and answers on the main thread.
 */
public class VideoInfoUtil {

    /**
     * Reads in the background; callback.onResult runs on the main thread.
     */
    public static void info(Context context, String path, InfoCallback callback) {
        new Thread(new InfoTask(context, path, new Handler(Looper.getMainLooper()), callback)).start();
    }

    /**
     * Duration, width, height, rotation and bitrate. Throws when the file can't be read as media.
     */
    static VideoInfo readVideoInfo(Context context, String path) {
        MediaMetadataRetriever retriever = open(path);
        try {
            VideoInfo info = read(retriever, path);
            info.width = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.rotation = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            return info;
        } finally {
            release(retriever);
        }
    }

    /**
     * Duration and bitrate of any audio or video. Throws when the file can't be read as media.
     */
    static VideoInfo readMediaInfo(Context context, String path) {
        MediaMetadataRetriever retriever = open(path);
        try {
            return read(retriever, path);
        } finally {
            release(retriever);
        }
    }

    private static MediaMetadataRetriever open(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
        } catch (RuntimeException e) {
            release(retriever);
            throw e;
        }
        return retriever;
    }

    private static VideoInfo read(MediaMetadataRetriever retriever, String path) {
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (duration == null) {
            throw new IllegalArgumentException("no media: " + path);
        }
        VideoInfo info = new VideoInfo();
        info.path = path;
        info.name = new File(path).getName();
        // milliseconds to whole seconds, truncated like the media scan: 2500 ms reads 2
        info.duration = (int) (Long.parseLong(duration) / 1000);
        info.bitrate = intOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        return info;
    }

    private static int intOf(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // nothing left to free
        }
    }
}
