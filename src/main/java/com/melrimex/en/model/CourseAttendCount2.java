package com.melrimex.en.model;

import lombok.Data;

/**
 * 出勤统计，包含总人数、班次号
 */
@Data
public class CourseAttendCount2 {
    /**
     * 缺勤人数
     */
    private int absentNum;
    /**
     * 已出勤人数
     */
    private int attendedNum;
    /**
     * 总人数
     */
    private int totalNum;
    /**
     * 班次号
     */
    private String classNo;
}
