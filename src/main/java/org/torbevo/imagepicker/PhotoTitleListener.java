/*
 * Reacts to PhotoListActivity's title bar. Done returns the selection, back just closes, and the
 * folder button opens or closes the album folder panel.
 */
package org.torbevo.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.torbevo.JsonUtils;
import org.torbevo.media.PickerUtils;

class PhotoTitleListener extends MyTitleView.TitleViewListener {
    final PhotoListActivity activity;

    PhotoTitleListener(PhotoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoneClick() {
        super.onDoneClick();
        // With nothing selected, the activity finishes without RESULT_OK. ImagePicker then ignores
        // the code-4 result.
        if (activity.mSelectedAlbumData.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("data", JsonUtils.toJsonString(activity.mSelectedAlbumData));
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }


    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onFolderClick() {
        super.onFolderClick();
        // The panel is inflated from mViewStub on the first click and set to half the screen
        // height, 50 dp above the bottom; a 1920 px screen gives 960 px. Later clicks alternate
        // between hide and show according to mFolderShow.
        if (activity.mAlbumFolderView == null) {
            View inflateView = activity.mViewStub.inflate();
            activity.mAlbumFolderView = (AlbumFolderView) inflateView.findViewById(R.id.pop_view);
            int popHeight = (int) (0.5f * PickerUtils.getScreenHeight());

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, popHeight);
            params.setMargins(0, 0, 0, PickerUtils.dpToPx(50.0f));
            activity.mAlbumFolderView.setLayoutParams(params);

            activity.mAlbumFolderView.setupView();
            activity.mAlbumFolderView.setData(activity.mFolders);
            // The activity itself receives folder choices, and the panel's data is the mFolders
            // list from the scan.
            activity.mAlbumFolderView.setFolderSelectListener(activity);
        } else if (activity.mFolderShow) {
            activity.mAlbumFolderView.hide();
            activity.hideFolder();
            return;
        }
        activity.mAlbumFolderView.show();
        activity.showFolder();
    }
}
