/*
 * Click callback for the more label in CurrentClassAdapter rows; it starts StuClassPageActivity
 * from the adapter's activity and passes no data from the clicked row.
 */
package com.melrimex.en.ui.adapter;

import android.view.View;

import com.melrimex.en.ui.enclass.StuClassPageActivity;
import com.app.core.UICallback;

class ClassMoreClickListener extends UICallback {
    final CurrentClassAdapter adapter;

    ClassMoreClickListener(CurrentClassAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.getActivity().startActivity(StuClassPageActivity.getStartIntent(adapter.getActivity()));
    }
}
