/*
 * Receives a new count for a type string; FragmentStudentLoadCallback sends one after each
 * successful student-list load.
 */
package com.melrimex.en.ui.student;

public interface ClassCountListener {
    public void onClassCountChanged(String type, int count);
}
