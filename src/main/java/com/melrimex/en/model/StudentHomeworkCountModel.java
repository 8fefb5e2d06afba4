/*
 * Holds student counts for one homework in a class and course, grouped by status; the int counters
 * read zero until set.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class StudentHomeworkCountModel {
    private String homeworkNo;
    private String classNo;
    private String courseCode;
    private int totalStudentNum;
    private int assigningStudentNum;
    private int submittedStudentNum;
    private int rejectedStudentNum;
    private int commentsStudentNum;
    private int notSubmitStudentNum;
}
