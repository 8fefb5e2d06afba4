/*
 * Lombok @Data supplies accessors, equals, hashCode and toString for four plain String fields.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * @Description: 校区人员角色
 */
@Data
public class CampusRoleVOModel {

    private String campusNo;
    private String uniqKey;
    private String roleCode;
    private String roleName;

}
