/*
 * Debounced search-box watcher that reads the search field into the activity's keyword and reloads
 * results once the delay has passed.
 */
package com.melrimex.en.ui.enclass;

import android.widget.EditText;

import org.torbevo.core.CoreUtils;
import org.torbevo.view.DelayedTextWatcher;

class SearchTextWatcher extends DelayedTextWatcher {
    final TcMyClassListSearchActivity activity;
    SearchTextWatcher(TcMyClassListSearchActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public int getDelay() {
        // Returned as the wait after the last edit, so quick typing results in a single search.
        return 300;
    }

    @Override
    public void onDelayedTextChanged(int searchTaskId) {
        activity.keyword = activity.et_search.getText().toString().trim();
        // A blank keyword after trimming clears the list instead of querying, so spaces alone
        // never start a load.
        if(CoreUtils.isBlank(activity.keyword)){
            activity.listDataWrapper.setData(null, false);
        }
        else{
            activity.loadData(false);
        }
    }
}
