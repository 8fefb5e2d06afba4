/*
 * Lombok @Data holder for one qualification record; for the boolean isDel, Lombok names the
 * accessors isDel() and setDel() rather than adding a second "is" prefix.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class TeacherQualificationVO {
    private String qualificationType;
    private String campusNo;
    private long createTime;
    private long updateTime;
    private int id;
    private int sort;//序号
    private String teacherNo;//老师编号
    private boolean isDel;
    private String qualificationUrl;//上传文件的路径
}
