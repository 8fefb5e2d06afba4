/*
 * Holds three student tallies for a performance summary; Lombok's @Data generates the accessors.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class PerformanceCountModel {

    //    应会人数
    private int shouldStudentCount;
//    未会人数
    private int noStudentCount;
//    必会人数
    private int mustStudentCount;
}
