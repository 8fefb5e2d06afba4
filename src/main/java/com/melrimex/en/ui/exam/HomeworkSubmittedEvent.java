/*
 * Event object that only carries whether homework was submitted; the constructor argument replaces
 * the default.
 */
package com.melrimex.en.ui.exam;

public class HomeworkSubmittedEvent {
    private boolean homeworkSubmitted = true;

    public HomeworkSubmittedEvent(boolean homeworkSubmitted) {
        this.homeworkSubmitted = homeworkSubmitted;
    }

    public boolean isHomeworkSubmitted() {
        return homeworkSubmitted;
    }
}
