/*
 * Submits the fragment's answer by calling submitQa with false when clicked.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

class SubmitClickListener4 implements android.view.View.OnClickListener {
    final SubjectFragmentForChoiceImage fragment;

    SubmitClickListener4(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitQa(false);
    }
}
