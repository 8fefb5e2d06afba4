/*
 * Long-press handler for browser images whose body is empty, so a long press on an image does
 * nothing.
 */
package com.melrimex.en.ui.photo;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.torbevo.image.photo.listener.OnImageLongClickListener;

final class NoOpImageListener implements OnImageLongClickListener {

    @Override
    public void onImageLongClick(FragmentActivity activity, ImageView view, int position, String url) {

    }
}
