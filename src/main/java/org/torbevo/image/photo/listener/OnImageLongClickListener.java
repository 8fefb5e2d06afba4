/*
 * Callback for a long press on a browser picture, with its position and url.
 */
package org.torbevo.image.photo.listener;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface OnImageLongClickListener {
    void onImageLongClick(FragmentActivity activity, ImageView view, int position, String url);
}
