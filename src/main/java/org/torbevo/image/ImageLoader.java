/*
 * Static entry points that load an image url into a view, through Glide for a plain ImageView or
 * through Fresco for a SimpleDraweeView. Both treat a null url as empty and turn an absolute path
 * into a file uri before parsing it. The Glide path also applies center crop, placeholder and
 * error drawables and attaches an ImageLoadListener that reports failures.
 */
package org.torbevo.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.app.core.AppLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import org.torbevo.core.CoreUtils;
import org.torbevo.imagepicker.R;

public class ImageLoader {
    /**
     * Created lazily on the first Glide load and bound to the main looper.
     */
    private static Handler mainHandler;

    public static void load(Activity activity, ImageView imageView, String url) {
        if (null == url) url = "";
        if (!"".equals(url) && url.startsWith("/")) {
            Uri uri = Uri.fromFile(new File(url));
            url = uri.toString();
        }
        if (null == mainHandler) mainHandler = new Handler(Looper.getMainLooper());
        AppLog.logGlide("将要加载：" + url);

        // Glide.with(activity) ties the request to the activity's lifecycle.
        RequestBuilder<Bitmap> b = Glide.with(activity).asBitmap();
        b.load(Uri.parse(url));
        final RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.glide_default_placeholder)
                .placeholder(R.drawable.glide_default_placeholder)
                .error(new ColorDrawable(CoreUtils.parseColor("#dddddd")))
                .placeholder(new ColorDrawable(CoreUtils.parseColor("#dddddd")));

        b = b.apply((options));
        // The listener gets the converted url, so for local paths the failure logs show the file
        // uri form.
        b.listener(new ImageLoadListener(url));
        b.into(imageView);
    }

    /**
     * Fresco view: a local path ("/...") is loaded as a file uri, anything else as given. Needs
     * Fresco.initialize at app start.
     */
    public static void load(SimpleDraweeView view, String url) {
        if (null == url) url = "";
        if (url.startsWith("/")) {
            url = Uri.fromFile(new File(url)).toString();
        }
        // Logs through the same AppLog.logGlide channel as the Glide path.
        AppLog.logGlide("将要加载：" + url);
        view.setImageURI(Uri.parse(url));
    }
}
