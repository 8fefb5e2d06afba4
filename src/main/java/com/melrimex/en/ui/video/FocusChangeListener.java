/*
 * LockClickListener from GSYVideoPlayer that keeps a VideoPlayFragment reference in a final field
 * for its onClick.
 */
package com.melrimex.en.ui.video;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;

class FocusChangeListener implements LockClickListener
{
    final VideoPlayFragment fragment;

    FocusChangeListener(VideoPlayFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view, boolean b)
    {
    }

}
