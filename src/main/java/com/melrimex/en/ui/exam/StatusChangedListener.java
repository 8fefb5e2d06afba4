/*
 * Passes every exam state change to the fragment's onStatusChanged, ignoring the state value
 * itself.
 */
package com.melrimex.en.ui.exam;

class StatusChangedListener implements StateChangeListener {
    final SubjectFragmentForChoiceImage fragment;

    StatusChangedListener(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ExamState state) {
        fragment.onStatusChanged();
    }
}
