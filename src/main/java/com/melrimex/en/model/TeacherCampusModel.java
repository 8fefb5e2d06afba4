/*
 * Flat data holder for one campus: names, codes, location, contact, timestamps, status and nested
 * config, leader and role models, with accessors generated by Lombok @Data.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class TeacherCampusModel {
    private String campusName;
    private String city;

    private String cityCode;

    private String county;
    private String description;
    private String type;
    private List<CampusConfigModel> configList;

    private CampusLeadingVOModel campusLeadingVO;

    private List<CampusRoleVOModel> campusRoleVOList;

    private String province;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int id;

    private String openTime;
    private String shortCode;
    private String address;
    private String provinceCode;
    private long updateTime;
    private String linkman;
    private String campusNo;
    private String countyCode;
    private long createTime;
    private String linkmanPhone;
    /**
     * For a primitive boolean named with an is prefix, Lombok generates isDel() and
     * setDel(boolean).
     */
    private boolean isDel;
    private String status;

    private String campusShortName;

}
