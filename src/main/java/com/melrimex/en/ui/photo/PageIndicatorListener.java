/*
 * Page-change listener that logs each selected page and rewrites the one-based counter from the
 * browser's current list size.
 */
package com.melrimex.en.ui.photo;

import android.widget.TextView;

import com.app.core.AppLog;

import org.torbevo.image.photo.ImageBrowser;
import org.torbevo.image.photo.listener.OnPageChangeListener;

final class PageIndicatorListener implements OnPageChangeListener {
    final TextView indicator;
    PageIndicatorListener(TextView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        AppLog.logCommon("onPageSelected:" + position);
        if (indicator != null) {
            // For example, position 2 in a five-image list shows "3/5".
            indicator.setText((position + 1) + "/" + ImageBrowser.getImageList().size());
        }
    }
}
