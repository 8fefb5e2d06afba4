/*
 * Data holder for one lesson of an original course, with question counts and its linked course
 * model.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class OriginCourseLessonVO2{
    private String code;// 课程代码
    private String originCourseCode;// 原始课程代码
    private String content;// 内容
    private int questionTotalNum;// 题目总数量
    private int questionExercisedNum;// 完成题目总数量
    private Course2Model course;
}
