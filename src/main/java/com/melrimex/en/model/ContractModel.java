package com.melrimex.en.model;

import lombok.Data;

/**
 * 合同信息
 */
@Data
public class ContractModel {
    /**
     * 主键ID
     */
    private String id;
    /**
     * 学员编号
     */
    private String studentNo;
    /**
     * 校区号
     */
    private String campusNo;
    /**
     * 合同名称
     */
    private String title;
    /**
     * 合同号
     */
    private String contractNo;
    /**
     * 课程包编码
     */
    private String originCourseLessonNum;
    /**
     * 合同附件文件地址
     */
    private String contractUrl;
    /**
     * 合同备注
     */
    private String contractContent;
    /**
     * 生效开始时间
     */
    private String startTime;
    /**
     * 生效结束时间
     */
    private String endTime;
}
