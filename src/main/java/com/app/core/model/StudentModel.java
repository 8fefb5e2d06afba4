package com.app.core.model;

import lombok.Data;

@Data
public class StudentModel {
    private String studentNo;
    private String studentName;
    private String enName;
    private String headPic;
    private String age;
    private String campusNo;
    private CampusModel campus;
    private String classNo;
    private String homeworkNo;
    private String comments;
    private String status;
    private String averageScore;
    //是否当前选中的孩子: 1 是
    private int selected;
}
