package org.torbevo.video.info;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reads the duration of an audio or video file or url on a new thread; callback.onResult runs on
 * the main thread.
 */
public class VideoInfoLoader {

    public static void load(Context context, String path, InfoCallback callback) {
        new Thread(new AsyncInfoTask(context, path, new Handler(Looper.getMainLooper()), callback)).start();
    }
}
