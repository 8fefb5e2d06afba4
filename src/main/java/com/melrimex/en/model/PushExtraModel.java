/*
 * Plain holder of three string fields, with Lombok-generated getters, setters, equals and
 * hashCode.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class PushExtraModel {
    private String classNo;
    private String courseCode;
    private String type;
}
