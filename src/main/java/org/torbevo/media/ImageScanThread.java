/*
 * Background scan of the media store for JPEG, PNG and GIF images, walking rows newest first. Each
 * row with a path adds a thumb. The folders list gets an all-photos entry, then one entry per
 * distinct parent directory, sized by counting image files in that directory on disk; the
 * all-photos size is the sum of those counts. The caller's lists are filled on this thread, then
 * delivered to the callback on the main looper, or delivered empty when the query yields no
 * cursor.
 */
package org.torbevo.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.torbevo.model.AlbumFolderModel;
import org.torbevo.model.ThumbModel;

final class ImageScanThread extends Thread {
    final Context context;
    final MediaScanner.ScanCallback callback;
    final List folders;
    final List thumbs;

    ImageScanThread(Context context, MediaScanner.ScanCallback callback, List folders, List thumbs) {
        this.context = context;
        this.callback = callback;
        this.folders = folders;
        this.thumbs = thumbs;
    }

    public void run() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = this.context.getContentResolver();
        String[] mimeTypes = new String[]{"image/jpeg", "image/png", "image/jpg", "image/gif"};
        // A bare date_modified sorts ascending, so the newest image sits at the last cursor
        // position.
        Cursor cursor = resolver.query(uri, (String[])null, "mime_type = ? or mime_type = ? or mime_type = ? or mime_type = ? ", mimeTypes, "date_modified");
        if (cursor == null) {
            (new Handler(Looper.getMainLooper())).post(new EmptyScanDeliverRunnable(this));
        } else {
            // Directories that already have a folder entry; each directory gets exactly one, built
            // from its newest image.
            HashSet knownDirs = new HashSet();
            int totalCount = 0;

            boolean allAdded = false;

            // newest images first
            try {
            for(int position = cursor.getCount() - 1; position >= 0; --position) {
                cursor.moveToPosition(position);
                String imagePath = cursor.getString(cursor.getColumnIndex("_data"));
                if (imagePath == null) {
                    continue;
                }
                // Only on the first, newest row with a path. This adds the all-photos entry, so
                // folders.get(0) is that entry whenever any image exists.
                if (!allAdded) {
                    AlbumFolderModel allFolder;
                    (allFolder = new AlbumFolderModel()).firstImgPath = imagePath;
                    allFolder.dirName = "所有照片";
                    allFolder.type = 0;
                    allFolder.isSelected = true;
                    allAdded = true;
                    this.folders.add(allFolder);
                }

                ThumbModel thumb;
                (thumb = new ThumbModel()).path = imagePath;
                thumb.setSelect(false);
                thumb.type = 1;
                this.thumbs.add(thumb);
                File parentFile;
                if ((parentFile = (new File(imagePath)).getParentFile()) != null) {
                    String dirPath = parentFile.getAbsolutePath();
                    // Example: /a/2.jpg then /a/1.jpg, read newest first, add one folder /a whose
                    // firstImgPath is /a/2.jpg.
                    if (!knownDirs.contains(dirPath)) {
                        knownDirs.add(dirPath);
                        AlbumFolderModel folder;
                        (folder = new AlbumFolderModel()).dir = dirPath;
                        folder.firstImgPath = imagePath;
                        folder.dirName = parentFile.getName();
                        folder.type = 1;
                        folder.isSelected = false;
                        this.folders.add(folder);
                        // list() returns null when the path cannot be listed as a directory; then
                        // size stays unset and totalCount does not change.
                        if (parentFile.list() != null) {
                            // Counts files on disk, so the number can differ from the rows the
                            // query returned for that directory.
                            int imageCount = parentFile.list(new ImageFileFilter(this)).length;
                            totalCount += imageCount;
                            folder.size = imageCount;
                        }
                    }
                }
            }
            } catch (RuntimeException e) {
                // Deliver whatever was scanned before the failure.
            }

            // Also reached after a caught RuntimeException, so partial results are still closed
            // and delivered.
            cursor.close();
            // Empty only when no row had a path; otherwise index 0 is the all-photos entry.
            if (this.folders.size() > 0) {
                ((AlbumFolderModel)this.folders.get(0)).size = totalCount;
            }

            (new Handler(Looper.getMainLooper())).post(new ScanDeliverRunnable(this));
        }
    }

}
