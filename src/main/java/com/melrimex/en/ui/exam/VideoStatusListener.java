/*
 * Relays each exam state change to the video question fragment's onStatusChanged, dropping the
 * state value it receives.
 */
package com.melrimex.en.ui.exam;

class VideoStatusListener implements StateChangeListener {
    final SubjectFragmentForVideo fragment;

    VideoStatusListener(SubjectFragmentForVideo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ExamState state) {
        fragment.onStatusChanged();
    }
}
