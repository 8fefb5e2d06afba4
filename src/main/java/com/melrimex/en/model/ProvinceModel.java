/*
 * Holds the string fields of one province record, with Lombok generating accessors and equality.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class ProvinceModel {
    private String code;
    private String latitude;
    private String longtitude;
    private String pinyin;
    private String mergerName;
    private String parentCode;
    private String areaType;
    private String name;
    private String id;
    private String shortName;

    /**
     * Replaces the Lombok-generated toString, so converting this object to text gives only
     * shortName, or null when that field is unset.
     */
    @Override
    public String toString() {
        return shortName;
    }
}
