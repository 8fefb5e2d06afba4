package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

/**
 * @description 老师
 */
@Data
public class ClassTeacherModel {
    /**
     * ID
     */
    private String id;

    /**
     * 唯一识别码
     */
    private String uniqueMark;

    /**
     * 老师编号
     */
    private String teacherNo;

    /**
     * 机构编号
     */
    private String campusNo;

    /**
     * 用户编号
     */
    private String userId;

    /**
     * 老师姓名
     */
    private String name;

    /**
     * 英文名称
     */
    private String enName;

    /**
     * 头像
     */
    private String headPic;

    /**
     * 性别
     */
    private String gender;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 简介
     */
    private String description;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 省
     */
    private String province;

    /**
     * 省code
     */
    private String provinceCode;

    /**
     * 市
     */
    private String city;

    /**
     * 市code
     */
    private String cityCode;

    /**
     * 县
     */
    private String county;

    /**
     * 县code
     */
    private String countyCode;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 状态
     */
    private String status;

    /**
     * 等级
     */
    private String level;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 是否删除
     */
    private String isDel;

    /**
     * 机构名称
     */
    private String campus;

    /**
     * 密码
     */
    private String password;

    /**
     * 老师资质明细列表
     */
    private List<ClassTeacherQualificationModel> teacherQualificationVOList;
}
