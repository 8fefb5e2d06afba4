/*
 * Glide request listener that hides a caller-supplied placeholder view when a bitmap load either
 * succeeds or fails. It returns false on both paths, so Glide still performs its own handling and
 * sets the loaded bitmap or the error drawable on the target.
 */
package com.melrimex.en.ui.photo;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideLoadListener implements RequestListener<Bitmap> {
    final GlideImageLoader imageLoader;
    final View placeholder;

    GlideLoadListener(GlideImageLoader imageLoader, View placeholder) {
        this.imageLoader = imageLoader;
        this.placeholder = placeholder;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // The view is hidden on either outcome, so a progress view never stays up after the
        // request ends.
        placeholder.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        placeholder.setVisibility(View.GONE);
        return false;
    }
}
