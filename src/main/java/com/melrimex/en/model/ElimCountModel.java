/*
 * Lombok @Data holder for a contract number and four int counts, which default to zero.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class ElimCountModel {

    private String contractNo;
    private int position;
    private int total;
    private int elim;
    private int remain;
}
