/*
 * Once typing in the watched input pauses for the delay, stores the trimmed text as the list
 * activity's keyword, shows the loading view and reloads the list with loadData(false).
 */
package com.melrimex.en.ui.video;

import android.view.View;
import android.widget.EditText;

import org.torbevo.view.DelayedTextWatcher;

class SearchTextWatcher extends DelayedTextWatcher {
    final TrainVideoListActivity activity;
    final EditText editText;
    SearchTextWatcher(TrainVideoListActivity activity, EditText input, EditText editText){
        // The delay logic watches input, while onDelayedTextChanged reads its text from editText.
        super(input);
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public int getDelay() {
        return 100;
    }

    @Override
    public void onDelayedTextChanged(int wTime) {
        activity.keyword = editText.getText().toString().trim();
        activity.loading.setVisibility(View.VISIBLE);
        activity.loadData(false);
    }
}
