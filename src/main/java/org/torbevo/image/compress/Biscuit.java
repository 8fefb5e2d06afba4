/*
 * Shrinks pictures so their longer side is at most 1280 px and saves them as quality-60 JPEGs in a
 * target directory, returning one path per input in input order. Builder collects the paths and
 * options, with the app cache dir as the default target, and build() hands them to a Biscuit.
 * syncCompress then runs compress on each path in turn. An input that is not a file, is under the
 * size threshold, cannot be decoded or cannot be written comes back as its own path.
 */
package org.torbevo.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片压缩: scales each picture down to at most MAX_SIDE px on its longer side and writes it as a
 * JPEG into the target dir. Pictures smaller than ignoreLessThan (KB) are not touched. The
 * result lists the path to use for each input: the compressed copy, or the input itself when it
 * was small or could not be compressed.
 * Biscuit.with(context).path(p).targetDir(dir).build().syncCompress()
 */
public class Biscuit {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final List<String> paths;
    private final String targetDir;
    private final boolean originalName;
    private final long ignoreLessThan;

    private Biscuit(Builder builder) {
        this.paths = builder.paths;
        this.targetDir = builder.targetDir;
        this.originalName = builder.originalName;
        this.ignoreLessThan = builder.ignoreLessThan;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Compresses on the calling thread.
     */
    public ArrayList<String> syncCompress() {
        ArrayList<String> result = new ArrayList<>();
        for (String path : paths) {
            result.add(compress(path));
        }
        return result;
    }

    private String compress(String path) {
        File in = new File(path);
        // ignoreLessThan is in KB, so 200 keeps files under 204800 bytes as they are; the default
        // 0 skips nothing by size.
        if (!in.isFile() || in.length() < ignoreLessThan * 1024) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions. For a file that is not a decodable image they
        // are not positive, which the next check catches.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while halving once more still leaves at least MAX_SIDE. For a
        // 5000 px side: 5000/2=2500 gives 2, then 5000/4=1250 is below 1280, so it stops at 2.
        while (longer / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int decoded = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // Power-of-two sampling can leave up to about twice MAX_SIDE, so an exact scale keeps the
        // aspect ratio: 2500x1875 becomes 1280x960.
        if (decoded > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * MAX_SIDE / decoded),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / decoded), true);
            // createScaledBitmap may return the same bitmap, so the source is recycled only when a
            // new one was made.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        String name = in.getName();
        int dot = name.lastIndexOf('.');
        // With originalName, "a.png" becomes "a.jpg". Otherwise System.nanoTime gives a fresh
        // name.
        name = originalName ? (dot > 0 ? name.substring(0, dot) : name) : String.valueOf(System.nanoTime());
        File out = new File(targetDir, name + ".jpg");
        // When the target would be the input itself, the suffix keeps the original file from being
        // overwritten.
        if (out.getAbsolutePath().equals(in.getAbsolutePath())) {
            out = new File(targetDir, name + "_compressed.jpg");
        }
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs whether the write succeeded or not, so the decoded pixels are released on every
            // path past decoding.
            bitmap.recycle();
        }
    }

    public static class Builder {
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private boolean originalName;
        private long ignoreLessThan;

        Builder(Context context) {
            // The app's cache dir is the target unless targetDir is called.
            this.targetDir = context.getCacheDir().getAbsolutePath();
        }

        public Builder path(String path) {
            paths.add(path);
            return this;
        }

        /** keep the input's name (with .jpg) for the copy */
        public Builder originalName(boolean originalName) {
            this.originalName = originalName;
            return this;
        }

        public Builder targetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /** in KB */
        public Builder ignoreLessThan(long size) {
            this.ignoreLessThan = size;
            return this;
        }

        public Biscuit build() {
            return new Biscuit(this);
        }
    }
}
