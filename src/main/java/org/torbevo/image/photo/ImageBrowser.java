/*
 * Collects browser settings into one ImageBrowserConfig through chained setters. show publishes
 * that config in the static current field before starting ImageBrowserActivity, which reads it in
 * onCreate. The static methods reach the open screen through ImageBrowserActivity.shown; with none
 * open they do nothing or return null, 0 or an empty list. current is one static slot, so each
 * show replaces what the statics and a newly created screen see.
 */
package org.torbevo.image.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.torbevo.image.photo.listener.OnImageClickListener;
import org.torbevo.image.photo.listener.OnImageLongClickListener;
import org.torbevo.image.photo.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: full-screen pager over a list of picture urls. with(context), the setters, then
 * show(view). The statics act on the browser that is open.
 */
public class ImageBrowser {
    private final Context context;
    /**
     * Each ImageBrowser fills its own config, which reaches the screen only when show publishes
     * it.
     */
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    /** the config of the browser being shown */
    static ImageBrowserConfig current;

    private ImageBrowser(Context context) {
        this.context = context;
    }

    public static ImageBrowser with(Context context) {
        return new ImageBrowser(context);
    }

    public ImageBrowser setImageList(List<String> imageList) {
        // The list is copied, so deletions in the browser change this copy and not the caller's
        // list.
        config.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImageBrowser setCurrentPosition(int position) {
        config.position = position;
        return this;
    }

    public ImageBrowser setImageLoader(ImageLoader imageLoader) {
        config.imageLoader = imageLoader;
        return this;
    }

    public ImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        config.transformType = transformType;
        return this;
    }

    public ImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        config.indicatorType = indicatorType;
        return this;
    }

    public ImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        config.screenOrientationType = type;
        return this;
    }

    public ImageBrowser setShowIndicator(boolean showIndicator) {
        config.showIndicator = showIndicator;
        return this;
    }

    public ImageBrowser setShowBuiltInIndicator(boolean show) {
        config.showBuiltInIndicator = show;
        return this;
    }

    public ImageBrowser setCustomView(View customView) {
        config.customView = customView;
        return this;
    }

    public ImageBrowser setProgressLayoutId(int progressLayoutId) {
        config.progressLayoutId = progressLayoutId;
        return this;
    }

    public ImageBrowser setOpenAnimation(int openAnimation) {
        config.openAnimation = openAnimation;
        return this;
    }

    public ImageBrowser setExitAnimation(int exitAnimation) {
        config.exitAnimation = exitAnimation;
        return this;
    }

    public ImageBrowser setSaveClosePosition(boolean save) {
        config.saveClosePosition = save;
        return this;
    }

    public ImageBrowser setMoreDisabled(boolean disabled) {
        config.moreDisabled = disabled;
        return this;
    }

    public ImageBrowser setOnImageClickListener(OnImageClickListener listener) {
        config.onImageClickListener = listener;
        return this;
    }

    public ImageBrowser setOnImageLongClickListener(OnImageLongClickListener listener) {
        config.onImageLongClickListener = listener;
        return this;
    }

    public ImageBrowser setOnPageChangeListener(OnPageChangeListener listener) {
        config.onPageChangeListener = listener;
        return this;
    }

    /**
     * Opens the browser; view is the thumbnail that was tapped.
     */
    public void show(View view) {
        // Must come before startActivity, because the activity reads ImageBrowser.current in
        // onCreate and finishes at once when it is null.
        current = config;
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // overridePendingTransition belongs to Activity, so the open animation applies only there.
        // The 0 means no animation for the screen left behind.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(config.openAnimation, 0);
        }
    }

    public static void finish() {
        ImageBrowserActivity activity = ImageBrowserActivity.shown;
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Removes the picture on screen from the list; the browser closes after the last one.
     */
    public static void deleteCurrentImage() {
        ImageBrowserActivity activity = ImageBrowserActivity.shown;
        if (activity != null) {
            // Removes from the published config's list and moves to a neighbouring page, or closes
            // on the last one.
            activity.deleteCurrentImage();
        }
    }

    public static FragmentActivity getCurrentActivity() {
        return ImageBrowserActivity.shown;
    }

    public static ImageView getCurrentImageView() {
        ImageBrowserActivity activity = ImageBrowserActivity.shown;
        return activity == null ? null : activity.getCurrentImageView();
    }

    public static int getCurrentPosition() {
        // The screen writes config.position on each page change, so this follows paging. After
        // close it still returns the last shown config's position.
        return current == null ? 0 : current.position;
    }

    public static List<String> getImageList() {
        // Returns the config's live list rather than a copy, so deletions in the browser show
        // here.
        return current == null ? new ArrayList<String>() : current.imageList;
    }
}
