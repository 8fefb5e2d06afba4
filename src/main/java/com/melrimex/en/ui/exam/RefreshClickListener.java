/*
 * Click handler that asks the text or voice question fragment to reload its question through
 * refreshQa.
 */
package com.melrimex.en.ui.exam;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SubjectFragmentForChoiceTextOrVoice fragment;

    RefreshClickListener(SubjectFragmentForChoiceTextOrVoice fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshQa();
    }
}
