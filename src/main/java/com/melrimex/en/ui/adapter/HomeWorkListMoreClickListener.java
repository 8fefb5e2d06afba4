/*
 * Click handler for the homework section's view-all link. It opens StuHomeworkPagerActivity with
 * the section adapter's homeworkType, which is read when the link is tapped.
 */
package com.melrimex.en.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.melrimex.en.ui.homework.StuHomeworkPagerActivity;
import com.app.core.UICallback;

class HomeWorkListMoreClickListener extends UICallback {
    final HomeWorkListSectionAdapter adapter;

    HomeWorkListMoreClickListener(HomeWorkListSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.getActivity();
        activity.startActivity(StuHomeworkPagerActivity.getStartIntent(activity, adapter.homeworkType));
    }
}
