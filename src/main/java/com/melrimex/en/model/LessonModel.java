/*
 * Wraps a scheduled lesson with its own code, content and source-course code.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class LessonModel {
    private LessonInnerModel course;
    private String originCourseCode;
    private String code;
    private String content;
}
