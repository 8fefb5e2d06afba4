package org.torbevo.image.photo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one picture of the browser into imageView; progressView is the page's loading view, to be
 * hidden when the load ends.
 */
public interface ImageLoader {
    void loadImage(Context context, String url, ImageView imageView, View progressView);
}
