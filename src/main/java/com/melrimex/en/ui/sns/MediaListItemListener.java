/*
 * Opens the image browser when an image thumbnail in a feed item is tapped. The whole media list
 * is converted to resolved URLs with ThumbPathProvider, and the browser starts at the tapped
 * position from the tapped view.
 */
package com.melrimex.en.ui.sns;

import android.view.View;
import android.view.ViewGroup;

import com.melrimex.en.ui.photo.ImageBrowserLauncher;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;

class MediaListItemListener implements OnItemClickListener {
    final SnsMediaViewHolder holder;
    final List mediaList;

    MediaListItemListener(SnsMediaViewHolder holder, List mediaList) {
        this.holder = holder;
        this.mediaList = mediaList;
    }

    @Override
    public void onItemClick(ViewGroup parent, View v, int position, Object extra) {
        // The URL list is rebuilt on each click from the same list the adapter shows, so position
        // indexes the matching entry.
        List urls = CoreUtils.convertList(mediaList, true, new ThumbPathProvider(this));
        ImageBrowserLauncher.showBrowser(holder.getActivity(), urls, position, v, false);
    }
}
