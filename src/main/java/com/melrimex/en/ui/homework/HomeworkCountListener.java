/*
 * Implemented by a host activity to receive the total item count of one homework list, keyed by
 * its type.
 */
package com.melrimex.en.ui.homework;

public interface HomeworkCountListener {
    void onHomeworkCountFetched(int type, int count);
}
