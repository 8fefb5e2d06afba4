/*
 * Holds per-class, per-lesson course counts, all stored as Strings rather than numbers.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class StudentOriginCourseCount {
    private String classNo;
    private String originCourseLessonCode;
    private String eliminated;
    private String total;
    private String notEliminated;
}
