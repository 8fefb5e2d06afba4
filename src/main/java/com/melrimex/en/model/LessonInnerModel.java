/*
 * Holds one scheduled class lesson as strings: course and source codes, start and end times,
 * weekday as value and text, content and attendance flag.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class LessonInnerModel {
    private String classNo;
    private String courseCode;              //课程code
    private String beginTime;               //上课开始时间
    private String endTime;                 //上课结束时间
    private String dayOfWeek;
    private String dayOfWeekStr;
    private String courseContent;
    private String isAttendance;
    private String originCourseLessonCode;
    private String originCourseCode;
}
