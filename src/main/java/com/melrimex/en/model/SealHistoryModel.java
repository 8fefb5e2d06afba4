/*
 * Holds one student's seal point change record, with every field kept as a string; Lombok @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SealHistoryModel {
    private String id; //记录id
    private String studentNo;
    private String point; //点数
    private String changeType; // 调整原因
    private String relationId; // 和调整原因有关的id
    private String relationType;
    private String detail; // 文案
    private String campusNo;
    private String goodsId; // 兑换商品id
    private String createTime;
    private String updateTime;
    private String isDel;
}
