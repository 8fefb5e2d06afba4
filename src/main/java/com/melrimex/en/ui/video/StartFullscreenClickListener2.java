/*
 * Click listener that asks the fragment's detail_player to start window fullscreen, using the
 * context from getActivity2 and true for both flags.
 */
package com.melrimex.en.ui.video;

import android.view.View;

class StartFullscreenClickListener2 implements View.OnClickListener
{
    final VideoPlayFragment fragment;

    StartFullscreenClickListener2(VideoPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.detail_player.startWindowFullscreen(fragment.getActivity2(), true, true);
    }
}
