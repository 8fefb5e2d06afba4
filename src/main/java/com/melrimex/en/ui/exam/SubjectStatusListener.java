/*
 * Passes ExamState change notifications to SubjectFragmentForVoiceRecognition, which redraws its
 * status-dependent views on each change.
 */
package com.melrimex.en.ui.exam;

class SubjectStatusListener implements StateChangeListener {

    final SubjectFragmentForVoiceRecognition fragment;

    SubjectStatusListener(SubjectFragmentForVoiceRecognition fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ExamState state) {
        fragment.onStatusChanged();
    }
}
