/*
 * Lombok @Data holder for a student's entry in a class and course; primitive performanceCount and
 * selected2 read as 0 and false when unset.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class Student6Model {

    private String courseCode;
    private String studentName;
    private String classNo;
    private String enName;
    //学号
    private String studentNo;
    private String headPic;
    private String attendance;
    //总分数
    private int performanceCount;
    private String isAssign;
    //是否已经选择
    private boolean selected2;


}
