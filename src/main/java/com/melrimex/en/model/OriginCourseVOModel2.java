/*
 * Plain data form of an original course whose lessons are OriginCourseLessonVO2; unlike
 * OriginCourseVOModel, it computes no counts.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class OriginCourseVOModel2 {

    private List<OriginCourseLessonVO2> originCourseLessonVOList;
    private String levelCode;// 层级代码
    private String code;// 大代码
    private String content;// 内容
    private String description;
    private String lessonLengthTotal;// 总课时
    private String perLessonLength;// 每课时

}
