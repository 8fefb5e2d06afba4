package com.melrimex.en.ui.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.c.g;

/**
 * Listener bound to one VideoPlayFragment; its single callback takes no action.
 */
class FocusChangeListener implements g
{
    final VideoPlayFragment fragment;

    FocusChangeListener(VideoPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, boolean b)
    {
    }

}
