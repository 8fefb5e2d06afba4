/*
 * Lombok data holder for one lesson's detail view: class, main teacher, course, original course
 * and reschedule info.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class LessonTableDetailModel {
    private MyClassVOModel classVO;
    private String makeupLesson;

    private ClassTeacherModel mainTeacher;//		主讲老师
    private CourseVOModel courseVO;
    private String studentOriginCourseVO;//		学生原课程
    private ApprovalLessonVOModel makeup;//	调课信息
}
