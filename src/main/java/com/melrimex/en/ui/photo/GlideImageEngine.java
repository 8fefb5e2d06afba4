/*
 * ImageEngine implementation that loads a URL into an ImageView through Glide as a bitmap, scaled
 * with fitCenter. It uses the same default drawable as both placeholder and error image. A request
 * listener clears the caller's progress view whether the load succeeds or fails.
 */
package com.melrimex.en.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.melrimex.en.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import org.torbevo.image.photo.ImageEngine;

public class GlideImageEngine implements ImageEngine {

    // Loads the bitmap with Glide and hides the progress view once it finishes
    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView) {

        // The error drawable is set through RequestOptions and the placeholder through the
        // builder; both are default_placeholder, so a failed load looks the same as a pending one.
        RequestBuilder<Bitmap> builder = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().fitCenter().error(R.drawable.default_placeholder))
                .placeholder(R.drawable.default_placeholder);
        builder
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // progressView is dereferenced in both callbacks, so callers must pass a
                        // non-null view.
                        progressView.setVisibility(View.GONE);
                        // Returning false lets Glide go on to show the error drawable in the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        // Returning false lets Glide set the bitmap into imageView itself.
                        return false;
                    }

                })
                .into(imageView);
    }
}
