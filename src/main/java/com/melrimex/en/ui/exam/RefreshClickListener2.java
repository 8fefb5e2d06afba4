/*
 * Reloads the fragment's question data by calling refreshQa when clicked.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

class RefreshClickListener2 implements View.OnClickListener {
    final SubjectFragmentForChoiceImage fragment;

    RefreshClickListener2(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshQa();
    }
}
