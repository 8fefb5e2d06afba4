/*
 * Entry points that scan the device's images or videos into fresh folder and item lists and report
 * them through ScanCallback. Scanning runs on a new background thread, and the callback is posted
 * to the main looper. The exception is an image scan that finds storage unmounted: it shows a
 * toast and calls back at once, on the calling thread, with empty lists.
 */
package org.torbevo.media;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

import com.app.core.prompt.ToastUtils;
import org.torbevo.imagepicker.StringRes;
import org.torbevo.model.AlbumFolderModel;
import org.torbevo.model.ThumbModel;

public class MediaScanner {

    public interface ScanCallback {
        void onScanned(final List<AlbumFolderModel> folders, List<ThumbModel> items);
    }

    public static void scanImages(final Context context, final ScanCallback callback) {
        final List<AlbumFolderModel> folders = new ArrayList<>();
        final List<ThumbModel> thumbs = new ArrayList<>();
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showMessage(context.getString(StringRes.picker_sd_card_err));
            callback.onScanned(folders, thumbs);
            return;
        }

        // Returns immediately; results arrive later through the callback.
        new ImageScanThread(context, callback, folders, thumbs).start();
    }

    public static void scanVideos(final Context context, final ScanCallback callback) {
        final List<AlbumFolderModel> folders = new ArrayList<>();
        final List<ThumbModel> items = new ArrayList<>();
        Runnable resolverRunnable = new VideoScanThread(context, callback, items, folders);
        new Thread(resolverRunnable).start();
    }

    /**
     * The suffix test is case-sensitive, so "IMG.JPG" returns false.
     */
    static boolean isImageFile(String filename) {
        if (filename.endsWith(".jpg")
                || filename.endsWith(".jpeg")
                || filename.endsWith(".png")
                || filename.endsWith("gif")) {
            return true;
        } else {
            return false;
        }
    }
}
