/*
 * Configures and opens the photo browser for a list of URLs and wires the overlay buttons to
 * listeners in this package. showImageActions is the shared entry point for the save menu: both a
 * tap on an image and the more icon open a list dialog whose choice is handled by
 * SaveImageListener.
 */
package com.melrimex.en.ui.photo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melrimex.teacher.R;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.photo.ImageBrowser;
import org.torbevo.image.photo.ImageBrowserConfig;

public class ImageBrowserLauncher {

    /**
     * index is zero-based and is both the starting page and the source of the first indicator
     * text. mDisableIv_more is passed through to setMoreDisabled.
     */
    public static void showBrowser(Activity activity, List<String> urls, int index, View mNewView, boolean mDisableIv_more) {
        View customView = LayoutInflater.from(activity).inflate(R.layout.layout_custom_view, null);
        ImageView iv_close = (ImageView) customView.findViewById(R.id.iv_close);
        ImageView iv_more = (ImageView) customView.findViewById(R.id.iv_more);
        ImageView iv_comment = (ImageView) customView.findViewById(R.id.iv_comment);
        ImageView iv_zan = (ImageView) customView.findViewById(R.id.iv_zan);
        ImageView iv_delete = (ImageView) customView.findViewById(R.id.iv_delete);
        TextView tv_number_indicator = (TextView) customView.findViewById(R.id.tv_number_indicator);

        iv_close.setOnClickListener(new CloseClickListener());
        iv_zan.setOnClickListener(new NoOpClickListener());
        iv_more.setOnClickListener(new ShowListDialogClickListener());//更多
        iv_comment.setOnClickListener(new EmptyClickListener());//评论
        // The delete icon removes the current image from the browser and refreshes the page
        // counter.
        iv_delete.setOnClickListener(new NextPageClickListener(tv_number_indicator));

        // The counter is one-based; for example, index 0 with five URLs shows "1/5".
        tv_number_indicator.setText((index + 1) + "/" + CoreUtils.collectionSize(urls));
        ImageBrowser browser = ImageBrowser.with(activity);
        browser.setTransformType(ImageBrowserConfig.TransformType.Transform_Default);
        browser.setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number);
        browser.setShowIndicator(false);
        browser.setCustomView(null);
        browser.setProgressLayoutId(R.layout.layout_custom_progress_view);
        browser.setCurrentPosition(index);
        browser.setImageLoader(new GlideImageLoader());
        browser.setImageList(urls);
        browser.setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default);
        browser.setOnImageLongClickListener(new NoOpImageListener());
        browser.setOnImageClickListener(new ImageClickOpener());
        // Keeps the counter in step as the user swipes between pages.
        browser.setOnPageChangeListener(new PageIndicatorListener(tv_number_indicator));
        browser.setSaveClosePosition(true);
        browser.setOpenAnimation(R.anim.mn_browser_enter_anim);
        browser.setExitAnimation(R.anim.mn_browser_exit_anim);
        browser.setShowBuiltInIndicator(true);
        browser.setMoreDisabled(mDisableIv_more);
        browser.show(mNewView);
    }

    static void showImageActions(FragmentActivity activity, ImageView view) {

        // Selecting the second row saves the displayed image, and the dialog is shown with an
        // empty tag.
        new ListFragmentDialog(new SaveImageListener(view, activity))
                .show(activity.getSupportFragmentManager(), "");
    }
}
