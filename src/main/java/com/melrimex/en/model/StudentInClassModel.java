/*
 * Bundles a student with attendance counts, class membership, origin course counts and scheduled
 * lessons; the primitive selected flag reads false until set.
 */
package com.melrimex.en.model;

import com.app.core.model.StudentModel;

import java.util.List;

import lombok.Data;

@Data
public class StudentInClassModel {
    private StudentModel studentVO;
    private StudentAttendenceCount studentAttendanceCount;
    private MyClassStudentModel classStudentVO;
    private boolean selected;
    private StudentOriginCourseCount studentOriginCourseCount;
    private List<LessonTableModel> studentCourseSchedule;
}
