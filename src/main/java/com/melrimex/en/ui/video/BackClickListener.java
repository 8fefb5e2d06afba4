/*
 * Click listener that turns any click on its view into a call to the held VideoPlayActivity3's
 * onBackPressed.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final VideoPlayActivity3 activity;

    BackClickListener(VideoPlayActivity3 activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
