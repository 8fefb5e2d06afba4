/*
 * Lombok data bean with one student's lesson total, attended and absent counts per class and
 * course.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class StudentAttendenceCount {
    private String classNo;
    private String courseCode;
    private String studentNo;
    /**
     * The counts are strings, so callers must parse them before doing arithmetic.
     */
    private String courseLessonTotalNum;//总上课数
    private String attendedCourseLessonNum;//已上课数
    private String absentNum;//缺勤数
}
