/*
 * Forwards every ExamState change to the word-mark fragment's onStatusChanged and ignores the
 * state argument.
 */
package com.melrimex.en.ui.exam;

class StatusChangeListener implements StateChangeListener {
    final SubjectFragmentForWordMark mark;

    StatusChangeListener(SubjectFragmentForWordMark wordMark) {
        mark = wordMark;
    }

    @Override
    public void onStateChanged(ExamState statusHolder) {
        mark.onStatusChanged();
    }
}
