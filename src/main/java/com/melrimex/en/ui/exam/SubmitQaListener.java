/*
 * Adapts choice-section events to the fragment: a selection change triggers submitQa with the
 * given flag, and an answer toggle triggers refreshResult.
 */
package com.melrimex.en.ui.exam;

class SubmitQaListener implements ChoiceSectionListener {
    final SubjectFragmentForChoiceImage fragment;

    SubmitQaListener(SubjectFragmentForChoiceImage fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(boolean choiceEnabled) {
        fragment.submitQa(choiceEnabled);
    }

    @Override
    public void onAnswerChanged(CharSequence name, boolean checked) {
        fragment.refreshResult(name, checked);
    }
}
