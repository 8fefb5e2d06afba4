/*
 * Callback contract for reporting which lesson-table item was selected.
 */
package com.melrimex.en.ui.course;

import com.melrimex.en.model.LessonTableModel;

public interface TableItemSelectListener {
    void onTableItemSelected(LessonTableModel item);
}
