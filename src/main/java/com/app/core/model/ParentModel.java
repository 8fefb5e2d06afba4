/*
 * Lombok @Data holder for a parent's profile with child, campus and location details; gender and
 * familyRelation are primitive ints, so unset values read as 0.
 */
package com.app.core.model;

import lombok.Data;

@Data
public class ParentModel {

    private String userId;
    private String weixinNumber;
    private String nickName;
    private String birthday;
    private int gender;
    private String headPic;
    //孩子姓名
    private String studentName;
    //父母姓名
    private String parentName;
    private String parentMobile;
    private String campusNo;
    private String campusName;
    //关系
    private int familyRelation;
    private String province;
    private String city;
}
