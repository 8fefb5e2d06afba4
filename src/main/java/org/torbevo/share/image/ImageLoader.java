/*
 * Downloads a share image on a new thread through ShareGlobal's NetworkClient into the cache. The
 * local path, or null, goes to a callback posted to the main thread. The other two methods decode
 * and measure a saved image.
 */
package org.torbevo.share.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.torbevo.share.ShareGlobal;

/**
 * 分享用的封面图：下载到缓存目录，再以本地路径回调(主线程)
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        /**
         * @param loadPath 本地文件路径，下载失败时为 null
         */
        default void onFinish(String loadPath) {
        }
    }

    public static void load(Context context, final String url, final ImageLoadCallback callback) {
        final File dir = new File(context.getCacheDir(), "share");
        // Bound to the main looper so the worker thread can hand its result back there.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                if (!ShareGlobal.isEmpty(url) && ShareGlobal.getNetworkClient() != null) {
                    dir.mkdirs();
                    // Named from the url's hash, so the same url maps to the same file name each
                    // time.
                    File target = new File(dir, "thumb_" + Integer.toHexString(url.hashCode()));
                    File f = ShareGlobal.getNetworkClient().downloadFile(url, target.getAbsolutePath());
                    // A missing or empty file counts as failure and leaves path null.
                    if (f != null && f.exists() && f.length() > 0) {
                        path = f.getAbsolutePath();
                    }
                }
                final String result = path;
                // Posted on failure too, so the callback gets null rather than no call.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFinish(result);
                    }
                });
            }
        }).start();
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 占用的字节数
     */
    public static int getBitmapSize(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
