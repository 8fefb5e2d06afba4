/*
 * Holds three seal counts as ints, which are zero until set.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SealNumModel {
    private int bonusPoint; // 赠送印章
    private int remainingPoint; //剩余印章
    private int totalPoint; // 总印章
}
