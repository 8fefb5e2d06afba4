/*
 * Groups a class's details, its courses, its timetable and its assigned students into one object,
 * with Lombok @Data generating accessors, equals and toString.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class MyClassWrapperModel {
    /**
     * 班级信息
     */
    private MyClassModel classInfo;
    /**
     * 班级课程
     */
    private List<CourseModel> classCourse;
    /**
     * 课表
     */
    private List<LessonTableModel> studentCourseSchedule;
    /**
     * 所分配的班级学员
     */
    private ClassStudentVO classStudentVO;
}
