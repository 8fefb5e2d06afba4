package org.torbevo.image.photo;

import android.view.View;

import org.torbevo.image.photo.listener.OnImageClickListener;
import org.torbevo.image.photo.listener.OnImageLongClickListener;
import org.torbevo.image.photo.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of one image browser, collected by ImageBrowser and read by ImageBrowserActivity.
 */
public class ImageBrowserConfig {
    /** page change effect */
    public enum TransformType {
        Transform_Default
    }

    /** how the browser shows "which picture of how many" */
    public enum IndicatorType {
        /** text "2/5" */
        Indicator_Number
    }

    public enum ScreenOrientationType {
        /** as the device is held */
        Screenorientation_Default
    }

    List<String> imageList = new ArrayList<>();
    int position;
    ImageLoader imageLoader;
    TransformType transformType = TransformType.Transform_Default;
    IndicatorType indicatorType = IndicatorType.Indicator_Number;
    ScreenOrientationType screenOrientationType = ScreenOrientationType.Screenorientation_Default;
    /** the indicator of the caller's custom view */
    boolean showIndicator = true;
    /** the browser's own "2/5" text */
    boolean showBuiltInIndicator = true;
    /** shown over the pictures when set */
    View customView;
    /** each page shows this layout until its picture is loaded; 0 for none */
    int progressLayoutId;
    int openAnimation;
    int exitAnimation;
    boolean saveClosePosition;
    boolean moreDisabled;
    OnImageClickListener onImageClickListener;
    OnImageLongClickListener onImageLongClickListener;
    OnPageChangeListener onPageChangeListener;
}
