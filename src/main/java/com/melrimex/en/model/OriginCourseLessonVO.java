/*
 * Links a lesson's code and content to its origin course code and origin course record.
 */
package com.melrimex.en.model;

import com.app.core.model.StudentOriginCourseVO;

import lombok.Data;

@Data
public class OriginCourseLessonVO {
   private String code;
   private String originCourseCode;
   private String content;
   private StudentOriginCourseVO studentOriginCourse;
}
