/*
 * Holds one student's attendance record for a class and course; Lombok @Data generates its
 * accessors, equals, hashCode and toString, and every flag and time is a String.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class StudentAttendenceRecordVO {
    private String id;
    private String studentNo;
    private String classNo;
    private String originCourseCode;
    private String originCourseLessonCode;
    private String courseCode;
    private String isAttendance;
    private String attendanceTime;
    private String isMakeUpAttendance;
    private String makeUpAttendanceDesc;
    private String makeUpAttendanceTime;
}
