/*
 * Lombok @Data holder for a teacher's profile: contact details, picture, campus number with its
 * campus, and the qualifications list.
 */
package com.app.core.model;

import java.util.List;
import lombok.Data;

@Data
public class TeachInfoModel {
    private String teacherNo;
    private String name;
    private String enName;
    private String gender;
    private String birthday;
    private String mobile;
    private String address;
    private String description;
    private String headPic;
    private String campusNo;
    private CampusModel campus;
    private List<TeacherQualificationVO> teacherQualificationVOList;
}
