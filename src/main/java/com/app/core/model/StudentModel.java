/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for a student's profile,
 * campus, class, homework and parent list. Some flags are ints or strings whose codes are noted
 * beside them.
 */
package com.app.core.model;

import java.util.List;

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
    //作业布置：是否已布置 "true"
    private String isAssign;
    //列表里是否勾选
    private boolean selected2;
    //性别：1 男
    private int gender;
    //生日（毫秒）
    private String birthday;
    private String address;
    private List<ParentModel> studentParentVOList;
}
