/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for these six String
 * fields.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * @Description: 校区负责人
 */
@Data
public class CampusLeadingVOModel {

    private String realName;
    private String campusNo;
    private String mobile;
    private String userName;
    private String userId;
    private String headPic;

}
