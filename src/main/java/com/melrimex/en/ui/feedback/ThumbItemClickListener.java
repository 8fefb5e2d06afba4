/*
 * Opens the image browser on a tapped thumbnail. It builds the list of resolved media URLs from
 * the wrapper's items, then converts the adapter position into an index into that list before
 * launching.
 */
package com.melrimex.en.ui.feedback;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.melrimex.en.ui.photo.ImageBrowserLauncher;

import org.torbevo.core.CoreUtils;
import org.torbevo.list.adapter.OnItemClickListener;

class ThumbItemClickListener implements OnItemClickListener {

    final BaseMediaEditActivity activity;

    ThumbItemClickListener(BaseMediaEditActivity baseMediaEditActivity) {
        this.activity = baseMediaEditActivity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object data) {
        List<String> paths = CoreUtils.convertList(activity.addWrapper.getItems(), true, new ThumbNameProvider(this));
        // The position is mapped through the wrapper so that it indexes the same items the paths
        // list was built from.
        int index = activity.addWrapper.getItemIndex(position, true);
        ImageBrowserLauncher.showBrowser(activity.getActivity(), paths, index, view, true);
    }
}
