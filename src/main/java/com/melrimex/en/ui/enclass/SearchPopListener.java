/*
 * Callback of the search popup of TcMyClassListSearchActivity2 that copies the picked text into
 * both keyword and the search box.
 */
package com.melrimex.en.ui.enclass;

import com.melrimex.en.ui.prompt.SearchPopup;

//搜索栏弹框的回调
class SearchPopListener implements SearchPopup.SearchPopupCallback {
    final TcMyClassListSearchActivity2 activity;

    SearchPopListener(TcMyClassListSearchActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String txt) {
        // Picking a suggestion only fills the box; the user still has to press search before any
        // request is made.
        activity.keyword = txt;
        activity.et_search.setText(txt);
    }

    @Override
    public void onHistoryPick(String txt) {
        activity.keyword = txt;
        activity.et_search.setText(txt);

        // A history entry is searched at once, as a fresh load rather than an added page.
        activity.loadData(false);
    }
}
