/*
 * Loads an image into an ImageView through Glide as a center-cropped bitmap tied to the activity's
 * lifecycle. The uri is normalised first: null becomes empty, and absolute file paths become file
 * uris. The uri is logged before the request, and any load failure is logged with it.
 */
package org.torbevo.glide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.core.AppLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import org.torbevo.core.CoreUtils;

public class Glides {
    public static void setImageUri(final Activity activity, final ImageView imageview, String uri){
        if(uri==null)uri="";
        if(!"".equals(uri)) {
            if (uri.startsWith("/")) {
                uri = Uri.fromFile(new File(uri)).toString();
            }
        }

        if(handler==null){
            handler = new Handler(Looper.getMainLooper());
        }

        AppLog.logGlide("将要加载："+uri);
        // The listener is an inner class and needs an effectively final copy, because uri is
        // reassigned above.
        final String finalUri = uri;
        Glide.with(activity).asBitmap()
                .load(Uri.parse(uri))
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(org.torbevo.imagepicker.R.drawable.glide_default_placeholder)
                        .placeholder(org.torbevo.imagepicker.R.drawable.glide_default_placeholder)
                        .error(new ColorDrawable(CoreUtils.parseColor("#dddddd")))//加载错误的占位图
                        .placeholder(new ColorDrawable(CoreUtils.parseColor("#dddddd"))))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        AppLog.logGlideError(e, "加载出错："+finalUri);
                        // Returning false lets Glide carry on with its default failure handling,
                        // so the error drawable is still shown after logging.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide place the bitmap into the view itself.
                        return false;
                    }
                })
                .into(imageview);
    }

    private static Handler handler;
}
