/*
 * Keyboard handler for the search box of TcMyClassListSearchActivity2 that starts a search when
 * the search key is pressed with non-blank text.
 */
package com.melrimex.en.ui.enclass;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.torbevo.core.CoreUtils;

//搜索框键盘enter回调
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final TcMyClassListSearchActivity2 activity;

    SearchEditorActionListener(TcMyClassListSearchActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other editor action is ignored, as is a search with only whitespace, so keyword
        // keeps its last value.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String txt = activity.et_search.getText().toString().trim();
            if (CoreUtils.isNotBlank(txt)) {
                activity.keyword = txt;
                activity.loadData(false);
            }
        }
        // Returning false leaves the event unconsumed, so the default handling of the action still
        // runs.
        return false;
    }
}
