/*
 * Lombok data holder for one lesson entry, pairing its weekday, codes, start time and class status
 * with homework and performance counts.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class LessonModel2 {
    private int dayOfWeek;//周几
    private String dayOfWeekStr;//周几
    private String courseCode;
    private String classNo;
    private String homeworkNo;
    private String status;
    private long beginTime;//开始时间
    private StudentHomeworkCountModel studentHomeworkCount;
    private String courseContent;//课程内容
    private String attendClassStatus;//上课状态
    private PerformanceCountModel performanceCount;

}
