/*
 * Keeps the "count/200" label and the submit button's background in step with the text length; 200
 * is the limit given to LengthLimitWatcher through getMaxLength.
 */
package com.melrimex.en.ui.feedback;

import android.widget.EditText;

import com.melrimex.teacher.R;

import org.torbevo.ViewUtils;
import org.torbevo.view.LengthLimitWatcher;

class WordCountWatcher extends LengthLimitWatcher {

    final BaseMediaEditActivity activity;

    WordCountWatcher(BaseMediaEditActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    @Override
    public int getMaxLength() {
        return 200;
    }

    @Override
    public void onLengthChanged(int inputCount) {
        activity.tv_word_count.setText(ViewUtils.buildSpannable(String.format("<font color='#FE6859' size='12'>%d</font>/%d", inputCount, 200)));

        // Any non-empty text, for example 1 of 200, switches to the enabled background, and 0
        // switches back; only the background changes, not whether the button can be clicked.
        if (inputCount > 0) {
            activity.btn_submit.setBackgroundResource(R.drawable.bg_btn_feedback_enable);
        } else {
            activity.btn_submit.setBackgroundResource(R.drawable.bg_btn_feedback);
        }
    }
}
