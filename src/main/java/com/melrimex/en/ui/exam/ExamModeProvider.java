/*
 * Implemented by activities that report their current exam mode string.
 */
package com.melrimex.en.ui.exam;

public interface ExamModeProvider {
    String getExamMode();
}
