/*
 * Reads media info for a path on whichever thread runs it. It then posts a success or failure
 * notifier to the handler, so the callback runs on the handler's thread. Any exception thrown
 * inside the try, checked or runtime, is reported as a failure.
 */
package org.torbevo.video.info;

import android.content.Context;
import android.os.Handler;

final class AsyncInfoTask implements Runnable {
    final Context context;
    final String path;
    final Handler handler;
    final InfoCallback callback;

    AsyncInfoTask(Context context, String path, Handler handler, InfoCallback callback) {
        this.context = context;
        this.path = path;
        this.handler = handler;
        this.callback = callback;
    }

    public void run() {
        try {
            final VideoInfo info = VideoInfoUtil.readMediaInfo(context,
                    path);
            handler.post(new AsyncSuccessNotifier(this, info));
        } catch (Exception e) {
            handler.post(new AsyncFailureNotifier(this, e));
        }
    }
}
