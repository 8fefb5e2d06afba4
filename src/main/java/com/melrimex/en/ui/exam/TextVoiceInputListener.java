/*
 * Forwards ChoiceSectionListener events to the text or voice fragment. A selection change submits
 * with the manual flag passed through, and an answer change refreshes the shown result.
 */
package com.melrimex.en.ui.exam;

class TextVoiceInputListener implements ChoiceSectionListener {
    final SubjectFragmentForChoiceTextOrVoice fragment;

    TextVoiceInputListener(SubjectFragmentForChoiceTextOrVoice fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(boolean manual) {
        fragment.submitQa(manual);
    }

    @Override
    public void onAnswerChanged(CharSequence answer, boolean review) {
        fragment.refreshResult(answer, review);
    }
}
