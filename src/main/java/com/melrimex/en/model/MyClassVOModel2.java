/*
 * A smaller class view holding number, name, open time and count summary, with Lombok-generated
 * accessors.
 */
package com.melrimex.en.model;

@lombok.Data
public class MyClassVOModel2 {

    /**
     * 班级编号
     */
    private String classNo;

    /**
     * 班级名称
     */
    private String className;

    /**
     * 开课时间
     */
    private String openTime;

    /**
     * 班级数量统计
     */

    private MyClassCountModel classCount;
}
