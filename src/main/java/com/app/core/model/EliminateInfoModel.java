/*
 * Lombok @Data holder describing a class, its level, an original course and lesson, a course code,
 * a campus and the operating user, all as Strings.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class EliminateInfoModel {

    private String desc;
    //班级编号
    private String classNo;
    //班级名称
    private String className;
    private String levelCode;
    //年级
    private String levelName;
    //原课程编号
    private String originCourseCode;
    //原课程名称
    private String originCourseName;
    //课次的编号
    private String originCourseLessonCode;
    //补课课次的名称
    private String originCourseLessonName;

    private String courseCode;
    //校区
    private String campusNo;

    private String operationUserId;

    private String operationName;
}
