/*
 * Screen metrics from the application context, a status check for a picked image path, and
 * path-to-Uri conversion. checkImageValidity returns 1 for an empty path and 2 for a missing file.
 * After that, only paths ending in "gif" in any case are opened and checked, and every other
 * existing file returns 0.
 */
package org.torbevo.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.torbevo.AppContextHolder;

public class PickerUtils {
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager)AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int dpToPx(float dp) {
        float scale = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px.
        return (int) (dp * scale + 0.5F);
    }

    public static int checkImageValidity(String filePath) {

        if(TextUtils.isEmpty(filePath)){
            return 1;
        }
        File originImg = new File(filePath);
        if(!originImg.exists()){
            return 2;//文件不存在
        }
        int mStatus = 0;
        if (filePath.toLowerCase().endsWith("gif")) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(originImg);
                // Uses available() as the file size; the limit is 2*1024*1024*10 = 20,971,520
                // bytes.
                if (inputStream.available() > 2 * 1024 * 1024 * 10) {
                    mStatus = 4;//gif超过20m
                } else {
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    // Reads only the header, so outHeight is set without decoding pixels.
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(originImg.getAbsolutePath(), newOpts);
                    int h = newOpts.outHeight;
                    // Only height is tested, so a GIF 3000 wide and 1000 high still passes as
                    // normal.
                    if (h > 1280) {
                        mStatus = 5;//长图
                    } else {
                        mStatus = 0;//正常
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                mStatus = 3;//gif读取失败
            }finally {
                if(inputStream != null){
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mStatus;
    }

    public static Uri parseUri(String filePath) {
        if(TextUtils.isEmpty(filePath)){
            // Null or empty input gives a Uri parsed from an empty string rather than null.
            return Uri.parse("");
        }
        return Uri.parse(filePath);
    }
}
