/*
 * Focus handler for the search box of TcMyClassListSearchActivity2 that opens the search popup
 * each time the box gains focus.
 */
package com.melrimex.en.ui.enclass;

import android.view.View;

//点击搜索框时
class SearchFocusListener implements View.OnFocusChangeListener {
    final TcMyClassListSearchActivity2 activity;

    SearchFocusListener(TcMyClassListSearchActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.showPop();
        }
    }
}
