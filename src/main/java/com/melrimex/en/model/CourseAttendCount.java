package com.melrimex.en.model;

import lombok.Data;

/**
 * 出勤统计
 */
@Data
public class CourseAttendCount {
    /**
     * 缺勤数
     */
    private int absentNum;
    /**
     * 出勤数
     */
    private int attendedNum;
    /**
     * 班级人数
     */
    private int totalStudentNum;
}
