/*
 * Stand-in for the Qiniu PLDroidShortVideo SDK (com.qiniu.pili.droid.shortvideo), which is not
 * public. Only the members this project calls. The video codec is an engine that is not here:
 * transcode() writes the source's bytes unchanged to the destination on a worker thread (size,
 * bitrate, frame rate and clip area are taken but not applied) and reports progress and the
 * result to the listener on the main thread.
 */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTranscoder {
    /** the SDK's code for a failed write */
    public static final int ERROR_IO = -1;

    private final String srcFilePath;
    private final String dstFilePath;
    private int maxFrameRate;
    private int[] clipArea;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    public void setMaxFrameRate(int maxFrameRate) {
        this.maxFrameRate = maxFrameRate;
    }

    public void setClipArea(int x, int y, int width, int height) {
        this.clipArea = new int[]{x, y, width, height};
    }

    /**
     * @return false when the source can't be read (nothing is started)
     */
    public boolean transcode(int width, int height, int bitrate, int rotateDegree, boolean isReverse,
                             final PLVideoSaveListener listener) {
        final File src = new File(srcFilePath);
        if (!src.isFile() || !src.canRead()) {
            return false;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copy(src, main, listener);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveVideoSuccess(dstFilePath);
                        }
                    });
                } catch (IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSaveVideoFailed(ERROR_IO);
                        }
                    });
                }
            }
        }).start();
        return true;
    }

    private void copy(File src, Handler main, final PLVideoSaveListener listener) throws IOException {
        long total = Math.max(1, src.length());
        long done = 0;
        byte[] buf = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dstFilePath)) {
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                final float progress = done / (float) total;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgressUpdate(progress);
                    }
                });
            }
        }
    }
}
