/*
 * Callback receiving the LessonTableModel of a clicked timetable item.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.LessonTableModel;

public interface OnTimeTableClickCallback {
    void onClick(LessonTableModel item);
}
