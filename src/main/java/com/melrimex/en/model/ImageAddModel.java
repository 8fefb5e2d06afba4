/*
 * Describes one image slot: a caption plus a local file path or an uploaded URL, turned into an
 * Android Uri for display.
 */
package com.melrimex.en.model;

import android.net.Uri;
import android.text.TextUtils;

public class ImageAddModel {
    public String addIntro;
    public String localPath;
    public String uploadedUrl;

    /**
     * Null and empty input both give the Uri parsed from an empty string, so null never reaches
     * Uri.parse.
     */
    public static Uri parse(String url) {
        if (TextUtils.isEmpty(url)) {
            return Uri.parse("");
        }
        return Uri.parse(url);
    }

    public Uri getImageUri() {
        String url = TextUtils.isEmpty(localPath) ? uploadedUrl : ("file://" + localPath);
        Uri uri = parse(url);
        return uri;
    }

    public String getIntro() {
        return TextUtils.isEmpty(addIntro) ? "其他图片" : addIntro;
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(localPath) || !TextUtils.isEmpty(uploadedUrl);
    }

    public boolean hasIntro() {
        return !TextUtils.isEmpty(addIntro);
    }
}
