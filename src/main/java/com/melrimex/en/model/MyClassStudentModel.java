/*
 * Holds one student's class membership record, with times and flags kept as strings.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * 班级学生信息
 */
@Data
public class MyClassStudentModel {
    private String id;
    private String classNo;
    private String studentNo;
    private String status;
    private String inClassTime;//加入班级时间
    private String outClassTime;//退出班级时间
    private String description;
    private String campusNo;
    private String createTime;
    private String updateTime;
    private String isDel;
    /**
     * Lombok generates isAttendance() and setAttendance() for this boolean, not getIsAttendance().
     */
    private boolean isAttendance;//是否出勤 true出勤，false缺勤
}
