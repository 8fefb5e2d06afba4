/*
 * Lombok @Data wraps a single String status with getter, setter, equals, hashCode and toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class ClassStudentVO {

    private String status;


}
