/*
 * On a tap, opens the image browser over the whole URL list, starting at the tapped position and
 * passing the tapped view along.
 */
package com.melrimex.en.ui.common;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.photo.ImageBrowserLauncher;

import java.util.List;

import org.torbevo.list.adapter.OnItemClickListener;

/**
 * Opens the tapped qualification image in the image browser, over the whole list.
 */
class QualificationItemClickListener implements OnItemClickListener {
    final TcUserInfoActivity activity;
    /**
     * Must match the shown cells in content and order, since the tapped position indexes into it.
     */
    final List<String> urls;

    QualificationItemClickListener(TcUserInfoActivity activity, List<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        ImageBrowserLauncher.showBrowser(activity.getActivity(), urls, position, view, true);
    }
}
