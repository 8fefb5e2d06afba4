/*
 * Click handler that submits the text or voice fragment's current answer by calling submitQa with
 * false.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final SubjectFragmentForChoiceTextOrVoice fragment;

    SubmitClickListener(SubjectFragmentForChoiceTextOrVoice fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitQa(false);
    }
}
