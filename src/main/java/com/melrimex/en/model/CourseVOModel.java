/*
 * Lombok @Data holder for one course record, with generated getters, setters, equals, hashCode and
 * toString; beside its flat String fields it nests a TinyClassVOModel and a CourseAttendCount
 * object.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class CourseVOModel {

    private String id;
    private String courseContent;
    private String courseCode;
    private String classNo;
    private String campusNo;
    private String originCourseCode;
    private String originCourseLessonCode;
    private String originCourseLessonName;
    /**
     * Times and flags are Strings, so callers must parse them.
     */
    private String beginTime;
    private String endTime;
    private String attendClassStatus;
    private String courseAttendStatus;
    private String levelName;
    private String originCourseName;
    private String isFullAttendance;
    private String createTime;
    private String isAttendance;
    private TinyClassVOModel tinyClassVO;
    private CourseAttendCount courseAttendanceCount;
}
