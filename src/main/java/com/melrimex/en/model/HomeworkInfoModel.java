/*
 * Holds one homework entry as plain strings: its class, level, class time, source course and
 * lesson, description, and separate upload states for the homework and its answer.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for these fields at compile
 * time.
 */
@Data
public class HomeworkInfoModel {
    private String answerStatus;      //作业答案上传状态
    private String levelCode;         //班级级别
    private String homeworkDesc;
    private String originCourseLessonContent;   //课程内容
    private String originCourseContent;         //原始课程
    private String originCourseLessonCode;
    private String classNo;
    private String originCourseCode;                 //课程code
    private String className;
    private String levelName;                        //级别名称
    private String classTime;                        //上课时间
    private String status;                           //作业上传状态
}
