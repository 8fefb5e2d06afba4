/*
 * Forwards choice-section events to SubjectFragmentForWordMark. An answer change goes to
 * refreshResult with the user-click flag, and a selection change goes to submitQa.
 */
package com.melrimex.en.ui.exam;

class SubjectMarkCallback implements ChoiceSectionListener {

	final SubjectFragmentForWordMark fragment;
	SubjectMarkCallback(SubjectFragmentForWordMark fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnswerChanged(CharSequence selected, boolean isUserClick) {
		fragment.refreshResult(selected, isUserClick);
	}

	@Override
	public void onSelectionChanged(boolean isOk) {
		fragment.submitQa(isOk);
	}
}
