/*
 * When external storage is mounted, reads every video row from the media store ordered by _id and
 * runs a second query per video for its thumbnail path. One model per video is appended to the
 * items list. The list is then reversed so the highest _id comes first, and delivery is posted to
 * the main looper; folders is not filled here. When storage is not mounted nothing is posted, so
 * the callback never runs.
 */
package org.torbevo.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Collections;
import java.util.List;

import org.torbevo.model.ThumbModel;

final class VideoScanThread implements Runnable {
    final Context context;
    final MediaScanner.ScanCallback callback;
    final List folders;
    final List items;

    VideoScanThread(Context context, MediaScanner.ScanCallback callback, List folders, List items) {
        this.context = context;
        this.callback = callback;
        this.folders = folders;
        this.items = items;
    }

    public void run() {
        String state = Environment.getExternalStorageState();
        // "mounted" equals Environment.MEDIA_MOUNTED.
        if (state.equals("mounted")) {
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = this.context.getContentResolver();
            // A null projection returns all columns; the six columns read below use
            // getColumnIndexOrThrow, which throws if one is missing.
            Cursor cursor = resolver.query(videoUri, (String[])null, (String)null, (String[])null, "_id");
            if (cursor == null) {
                (new Handler(Looper.getMainLooper())).post(new VideoEmptyDeliverRunnable(this));
            } else {
                // On an empty cursor this leaves it after the last row, so the loop is skipped and
                // an empty list is delivered.
                cursor.moveToFirst();

                while(!cursor.isAfterLast()) {
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                    long duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String[] selectionArgs = new String[]{"" + id};
                    String[] projection = new String[]{"_data", "video_id"};
                    resolver = this.context.getContentResolver();
                    // One thumbnail lookup per video, matched on video_id, so N videos cost N + 1
                    // queries.
                    Cursor thumbCursor = resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "video_id=?", selectionArgs, null);
                    String thumbPath;
                    if (thumbCursor != null && thumbCursor.moveToFirst()) {
                        thumbPath = thumbCursor.getString(thumbCursor.getColumnIndexOrThrow("_data"));
                    } else {
                        thumbPath = "";
                    }
                    // Closed whether or not a thumbnail row was found.
                    if (thumbCursor != null) {
                        thumbCursor.close();
                    }

                    ThumbModel model;
                    (model = new ThumbModel()).thumb = thumbPath;
                    model.size = size;
                    model.path = path;
                    model.id = id;
                    model.type = 3;
                    // Duration is stored in milliseconds, and integer division truncates, so
                    // 90,500 becomes 90 seconds.
                    model.duration = duration / 1000L;
                    model.fileName = title;
                    model.videoType = mimeType;
                    this.items.add(model);
                    cursor.moveToNext();
                }

                cursor.close();
                Collections.reverse(this.items);
                (new Handler(Looper.getMainLooper())).post(new VideoDeliverRunnable(this));
            }
        }

    }

}
