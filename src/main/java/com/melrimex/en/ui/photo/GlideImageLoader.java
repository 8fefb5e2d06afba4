/*
 * Adapts Glide to the image browser's ImageLoader interface. It loads a URL as a bitmap fitted to
 * the center, uses the default placeholder drawable while loading and on error, and hides the
 * caller's own placeholder view once the load ends.
 */
package com.melrimex.en.ui.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.melrimex.teacher.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import org.torbevo.image.photo.ImageLoader;

/**
 * 图片加载类
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void loadImage(Context context, String url, ImageView dest, View placeholder) {//实现ImageLoader接口的加载方法
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(url);

        // Both option calls return a builder, and that result is reassigned before the listener
        // and the target are attached.
        requestBuilder = requestBuilder
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(R.drawable.default_placeholder)
                )
                .placeholder(R.drawable.default_placeholder);
        requestBuilder.listener(new GlideLoadListener(this, placeholder));
        requestBuilder.into(dest);
    }
}
