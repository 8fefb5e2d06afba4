/*
 * Glide listener for one bitmap load. It leaves success handling to Glide; on failure it logs
 * locally and queues an ErrorLogTask that carries this listener's url.
 */
package org.torbevo.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.app.core.AppLog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.torbevo.core.AsyncExecutor;

final class ImageLoadListener implements RequestListener<Bitmap> {
    final String url;

    ImageLoadListener(String url) {
        this.url = url;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
        AppLog.logGlideError(exception, "加载出错：" + url);
        // exception may be null here, and ErrorLogTask handles that case. Returning false keeps
        // Glide's own error drawable handling.
        AsyncExecutor.execute("22", new ErrorLogTask(this, exception), null);
        return false;
    }
}
