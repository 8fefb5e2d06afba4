/*
 * Groups one class's details, courses, course counts, main and auxiliary teachers and course
 * schedule into one object; fastjson reads and writes classInfo under the JSON key "class".
 */
package com.melrimex.en.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Data;

@Data
public class MyClassWrapperModel2 {

    // 班级详情
    @JSONField(name = "class")
    private MyClassVOModel classInfo;

    // 班级的课程
    private List<CourseModel> classCourse;

    // 班级课程的简单统计
    private CourseAttendCount2 courseCount;

    // 班级的主教师
    private ClassTeacherModel mainTeacher;

    // 班级的副教师
    private ClassTeacherModel auxiliaryTeacher;

    // 班级的课程日程
    private List<CourseVOModel> courseSchedule;

}
