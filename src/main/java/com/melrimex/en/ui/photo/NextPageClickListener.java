/*
 * Click handler that deletes the browser's current image and then redraws the counter from the
 * browser's new position and remaining list size.
 */
package com.melrimex.en.ui.photo;

import android.view.View;
import android.widget.TextView;

import org.torbevo.image.photo.ImageBrowser;

final class NextPageClickListener implements View.OnClickListener {
    final TextView indicator;

    NextPageClickListener(TextView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        ImageBrowser.deleteCurrentImage();
        // For example, deleting the second of four images leaves three; if position 1 stays
        // current, the counter reads "2/3".
        indicator.setText((ImageBrowser.getCurrentPosition() + 1) + "/" + ImageBrowser.getImageList().size());
    }
}
