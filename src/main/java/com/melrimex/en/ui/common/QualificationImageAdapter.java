/*
 * List cell for the teacher's qualification images: each item is a URL string, loaded into iv_icon
 * of the cell layout.
 */
package com.melrimex.en.ui.common;

import android.app.Activity;
import android.widget.ImageView;

import com.melrimex.teacher.R;

import org.torbevo.image.ImageLoader;
import org.torbevo.list.adapter.AdapterItemView;
import org.torbevo.list.adapter.LayoutCellItem;
import org.torbevo.list.adapter.OnItemClickListener;

/**
 * One qualification image (a URL string) of the teacher profile.
 */
class QualificationImageAdapter extends LayoutCellItem<String> {
    final TcUserInfoActivity activity;

    /**
     * owner is the teacher screen, and activity goes to the base class, whose getActivity is then
     * used to load the image.
     */
    QualificationImageAdapter(TcUserInfoActivity owner, Activity activity, Class dataClass, int layoutRes, OnItemClickListener itemListener) {
        super(activity, dataClass, layoutRes, itemListener);
        this.activity = owner;
    }

    @Override
    public void onBindView(Object o, int position, AdapterItemView item) {
        ImageView iv = item.findView(R.id.iv_icon);
        // The cast relies on the list data being URL strings, as the base class's type says.
        ImageLoader.load(getActivity(), iv, (String) o);
    }
}
