/*
 * Handles the photo viewer's title bar. The left button returns every model with its selection
 * state, and the right button toggles selection of the current photo, keeping within the count
 * limit.
 */
package org.torbevo.imagepicker.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.core.prompt.ToastUtils;

import org.torbevo.JsonUtils;
import org.torbevo.imagepicker.MyTitleView;
import org.torbevo.imagepicker.StringRes;

class PhotoShowTitleActions extends MyTitleView.OnTitleClickListener {
    final PhotoShowActivity activity;

    PhotoShowTitleActions(PhotoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // All models go back, selected or not, as JSON under "extra_album_paths", even though the
        // result code is RESULT_CANCELED.
        bundle.putString("extra_album_paths", JsonUtils.toJsonString(activity.mThumbModels));
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_CANCELED, intent);
        activity.finish();
    }

    @Override
    public void onRightClick() {
        // Only a new selection is blocked at the limit: with mMaxCount 9 and mNum 9, an unselected
        // photo shows the toast, while a selected one is still deselected and mNum drops to 8.
        if (activity.mNum >= activity.mMaxCount && !activity.mCurrentModel.isSelect()) {
            ToastUtils.showMessage(activity.getString(StringRes.picker_max_pic, activity.mMaxCount));
            return;
        }

        activity.mCurrentModel.setSelect(!activity.mCurrentModel.isSelect());
        activity.mTitleView.setRightButton(activity.mCurrentModel.isSelect());

        if (activity.mCurrentModel.isSelect()) {
            activity.mNum++;
        } else {
            activity.mNum--;
        }
        // This is called after mNum changes, so the view update sees the new count.
        activity.completeViewUpdate();
    }

    @Override
    public void onTitleClick() {
        super.onTitleClick();
    }
}
