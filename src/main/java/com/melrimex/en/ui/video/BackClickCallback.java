/*
 * Makes a click on its view act like the back key by calling the list activity's onBackPressed.
 */
package com.melrimex.en.ui.video;

import android.view.View;

import com.app.core.UICallback;

class BackClickCallback extends UICallback {
    final TrainVideoListActivity activity;

    BackClickCallback(TrainVideoListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
};
