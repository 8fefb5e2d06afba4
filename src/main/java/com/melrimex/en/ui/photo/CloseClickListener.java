/*
 * Click handler for the browser's close icon that finishes the ImageBrowser.
 */
package com.melrimex.en.ui.photo;

import android.view.View;

import org.torbevo.image.photo.ImageBrowser;

final class CloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ImageBrowser.finish();
    }
}
