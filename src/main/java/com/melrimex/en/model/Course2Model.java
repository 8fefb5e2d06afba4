package com.melrimex.en.model;

import lombok.Data;

/**
 * 固定课表中的课程
 */
@Data
public class Course2Model {
    /**
     * 是否可约
     */
    private String isAttendance;
    /**
     * 固定课表习惯名
     */
    private String dayOfWeek;
    /**
     * 教案号
     */
    private String courseCode;
    /**
     * 课程包编码
     */
    private String originCourseLessonCode;
    /**
     * 班次号
     */
    private String classNo;
    /**
     * 固定课表编码
     */
    private String originCourseCode;
    /**
     * 开始时间
     */
    private String beginTime;
    /**
     * 结束时间
     */
    private String endTime;
    /**
     * 日期组成的字符串
     */
    private String dayOfWeekStr;
    /**
     * 课程内容
     */
    private String courseContent;
}
