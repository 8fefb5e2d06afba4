package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

/**
 * 课程包
 */
@Data
public class CourseModel {
    /**
     * 水平编码
     */
    private String levelCode;

    /**
     * 课程包编号
     */
    private String code;


    /**
     * 课程内容描述
     */
    private String content;

    /**
     * 课程描述
     */
    private String description;
    /**
     * 课程总长度
     */
    private String lessonLengthTotal;

    /**
     * 每课课程长度
     */
    private String perLessonLength;
    /**
     * 课程水平
     */
    private String level;

    /**
     * 该课程包下的课节
     */
    private List<LessonModel> originCourseLessonVOList;
}
