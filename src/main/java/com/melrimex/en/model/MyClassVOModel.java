/*
 * Carries one class record plus two nested count objects, with Lombok @Data generating getters,
 * setters, equals, hashCode and toString from these fields.
 */
package com.melrimex.en.model;

@lombok.Data
public class MyClassVOModel {


    private String id;
    private String classNo;
    private String className;
    private String description;
    private String status;
    private String logo;
    private String subjectCode;
    private String levelCode;
    private String originCourseCode;
    private String qrCode;
    private String miniprogramCode;
    private String mainTeacherNo;
    private String auxiliaryTeacherNo;
    /**
     * The times, maxNum and isDel are held as raw Strings, and nothing in this class parses or
     * checks them.
     */
    private String openTime;
    private String closeTime;
    private String fixedClassTime;
    private String courseSchedule;
    private String campusNo;
    private String address;
    private String maxNum;
    private String createTime;
    private String updateTime;
    private String isDel;

    private MyClassCountModel classCount;

    private CouseCountModel courseCount;


}
