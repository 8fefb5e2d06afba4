/*
 * Receives the ExamState itself after each submit, markAnswered or reset call.
 */
package com.melrimex.en.ui.exam;

public interface StateChangeListener {
    void onStateChanged(ExamState newState);
}
