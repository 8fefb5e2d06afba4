/*
 * Holds per-class attendance and lesson counts, identified by class number and course code.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class MyClassCountModel {
    private int absentNum;
    private int attendedCourseLessonNum;
    private String classNo;
    private String courseCode;
    private int courseLessonTotalNum;
    private int studentNum;
}
