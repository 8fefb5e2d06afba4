package com.melrimex.en.ui.photo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 保存图片
 */
class BitmapUtils {

    /**
     * Writes the bitmap as a PNG to path (its folder is made when missing); false when there is no
     * bitmap or the file can't be written.
     */
    static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
