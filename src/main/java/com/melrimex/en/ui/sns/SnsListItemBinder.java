/*
 * Item-click handler for feed rows in SnsListActivity; onItemClick is empty, so tapping a row does
 * nothing.
 */
package com.melrimex.en.ui.sns;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class SnsListItemBinder implements OnItemClickListener {
    final SnsListActivity activity;

    SnsListItemBinder(SnsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewGroup parent, View root, int position, Object extra) {

    }
}
