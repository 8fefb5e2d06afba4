/*
 * Row click handler for the student homework list adapter; the body is empty, so tapping a row has
 * no effect.
 */
package com.melrimex.en.ui.homework;

import android.view.View;
import android.view.ViewGroup;

import org.torbevo.list.adapter.OnItemClickListener;

class StuHomeworkItemClickListener implements OnItemClickListener {
    final StuHomeworkListFragment fragment;

    StuHomeworkItemClickListener(StuHomeworkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Object value) {
    }
}
