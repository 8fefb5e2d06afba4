/*
 * Forwards every exam state change to the choice text-or-voice fragment's onStatusChanged; the
 * state argument itself is not passed on.
 */
package com.melrimex.en.ui.exam;

class TextVoiceStatusListener implements StateChangeListener {
    final SubjectFragmentForChoiceTextOrVoice fragment;

    TextVoiceStatusListener(SubjectFragmentForChoiceTextOrVoice fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(ExamState state) {
        fragment.onStatusChanged();
    }
}
