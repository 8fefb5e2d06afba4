/*
 * Callback for a tap on a browser picture, given its position and url.
 */
package org.torbevo.image.photo.listener;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnImageClickListener {
    void onImageClick(FragmentActivity activity, ImageView view, int position, String url);
}
