/*
 * Handles the choice made in the image action list. Index 1 renders the shown image view from its
 * drawing cache and writes it as a PNG to external storage. A status dialog then reports success
 * or failure, and every other index does nothing.
 */
package com.melrimex.en.ui.photo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.melrimex.teacher.R;

final class SaveImageListener implements ListFragmentDialog.ItemClickListener {
    final ImageView view;
    final FragmentActivity activity;

    SaveImageListener(ImageView view, FragmentActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int itemPosition) {
        if (itemPosition == 1) {
            //保存图片
            view.buildDrawingCache(true);
            // The image is saved exactly as displayed, since the bitmap comes from the view's
            // rendered cache rather than the source file.
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // The file name is the current time in milliseconds, so saves made in different
            // milliseconds do not overwrite each other.
            boolean success = BitmapUtils.saveBitmap(bitmap, Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".png");
            // This releases the drawing cache once the save attempt has finished.
            view.setDrawingCacheEnabled(false);
            if (success) {
                // The status dialog shows for the default 2000 ms and then dismisses itself.
                StatusDialog statusDialog = new StatusDialog(activity);
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_save_success);
                statusDialog.show("保存成功", drawable);
            } else {
                StatusDialog statusDialog = new StatusDialog(activity);
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_save_fail);
                statusDialog.show("保存失败", drawable);
            }
        }
    }
}
