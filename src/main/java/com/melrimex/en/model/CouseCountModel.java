/*
 * Lombok @Data holder for one class's attendance counts; unset ints read as zero.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class CouseCountModel {

    /** 缺席人数 */
    private int absentNum;
    /** 出席人数 */
    private int attendedNum;
    /** 班级编码 */
    private String classNo;
    /** 总人数 */
    private int totalNum;
}
