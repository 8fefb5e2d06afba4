package com.melrimex.en.model;

import lombok.Data;

@Data
public class CampusConfigModel {

    private String campusNo;//"campusNo": "string",
    private String itemName;//校区配置表里面的配置名称（itemName）
    private String uniqKey;//校区配置表里面的唯一键（uniqKey）
    private String itemValue;//校区配置表里面的配置值（itemValue）
    /**
     * A primitive int, so an unset weight reads as 0.
     */
    private int sort;//排序权重
}
