/*
 * Connects choice-section events to SubjectFragmentForVoiceRecognition. Answer-text changes go to
 * refreshResult, and selection changes trigger submitQa with the manual flag passed through.
 */
package com.melrimex.en.ui.exam;

class VoiceRecognitionCallback implements ChoiceSectionListener {

    final SubjectFragmentForVoiceRecognition fragment;

    VoiceRecognitionCallback(SubjectFragmentForVoiceRecognition fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnswerChanged(CharSequence answer, boolean multiSelect) {
        fragment.refreshResult(answer, multiSelect);
    }

    @Override
    public void onSelectionChanged(boolean manual) {
        fragment.submitQa(manual);
    }
}
