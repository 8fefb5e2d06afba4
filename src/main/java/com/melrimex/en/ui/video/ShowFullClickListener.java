/*
 * Click listener that, on each click, calls showFull and then clickForFullScreen on its
 * VideoPlayFragment, in that order.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class ShowFullClickListener implements View.OnClickListener
{
    final VideoPlayFragment fragment;

    ShowFullClickListener(VideoPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showFull();
        fragment.clickForFullScreen();
    }
}
