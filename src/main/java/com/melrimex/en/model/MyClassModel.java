/*
 * Aggregates one class's record, its main and auxiliary teachers, a student entry and attendance
 * and lesson counts into one object.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class MyClassModel{
    private String classNo;
    private MyClassVOModel classVO;//班级基本信息
    private ClassTeacherModel mainTeacherVO;//老师信息
    private ClassTeacherModel auxiliaryTeacherVO;
    private MyClassStudentModel classStudentVO;
    private StudentAttendenceCount studentAttendanceCount;//出勤信息
    private StudentOriginCourseCount studentOriginCourseCount;//课堂数
}
