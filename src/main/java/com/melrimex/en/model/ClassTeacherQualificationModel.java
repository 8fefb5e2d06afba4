package com.melrimex.en.model;

import lombok.Data;

/**
 * @description 老师资质明细
 */
@Data
public class ClassTeacherQualificationModel {
    /**
     * ID
     */
    private String id;

    /**
     * 老师编号
     */
    private String teacherNo;

    /**
     * 机构编号
     */
    private String campusNo;

    /**
     * 资质类型
     */
    private String qualificationType;

    /**
     * 资质链接
     */
    private String qualificationUrl;

    /**
     * 排序
     */
    private String sort;
}
