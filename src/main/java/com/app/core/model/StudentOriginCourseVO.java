/*
 * Lombok @Data holder for one origin-course lesson of a student's contract, with its elimination
 * flag, time and details.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class StudentOriginCourseVO {
    private String contractNo;
    private String className;
    private String dayOfWeekStr;
    private String originCourseLessonCode;
    private String originCourseLessonName;
    private String eliminateTime;
    private String operationType;
    private boolean eliminate;
    private EliminateInfoModel eliminateInfo;
}
