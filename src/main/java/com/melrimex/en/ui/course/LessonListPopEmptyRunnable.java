/*
 * Runnable holding a LessonListPopActivity reference; its run method does nothing when invoked.
 */
package com.melrimex.en.ui.course;

class LessonListPopEmptyRunnable implements Runnable {
    final LessonListPopActivity activity;

    LessonListPopEmptyRunnable(LessonListPopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
