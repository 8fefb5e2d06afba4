/*
 * Pairs one point history record with one product; both start null.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SealProductCostWrapperModel {
    private SealHistoryModel studentPointHistoryVO;
    private SealProductModel goodsVO;
}
